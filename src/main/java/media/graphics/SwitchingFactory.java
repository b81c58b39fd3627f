/*
 * Implements many small callback interfaces in one class, and the int variant fixed at
 * construction chooses which branch several methods take. The no-argument constructor uses 7.
 * Collection creation, track sinks, loader building, extractor and retriever setup, suppliers,
 * throwable handling and module selection depend on variant. Subtitle decoder creation, codec
 * adapter setup and stream opening and closing behave the same for every instance. createAdapter
 * calls createCodec and then configures and starts the codec, releasing it if any step fails.
 */
package media.graphics;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import bitmap.ByteBufferDataSource;
import bitmap.DataSourceSetter;
import bitmap.DecodeListener;

import buffers.BufferFiles;

import cea.Cea608SubtitleDecoder;
import cea.Cea708SubtitleDecoder;

import codec.CodecAdapter;
import codec.CodecAdapterFactory;
import codec.CodecConfig;
import codec.SyncCodecAdapter;

import com.google.android.gms.common.api.s_2;
import com.google.firebase.components.ComponentRegistrar;

import components.ComponentSpec;
import components.RegistrarProcessor;

import construct.ObjectSupplier;

import embedded.EmbeddedSubtitleDecoder;

import engine.CachedResource;

import executor.ThrowableStrategy;

import extractor.DiscardingTrackSink;
import extractor.ExtractorSink;
import extractor.SeekInfo;
import extractor.TimestampConverter;
import extractor.TrackSink;

import format.TrackFormat;

import gif.AnimatedGif;

import gifdecoder.GifFrameDecoder;

import inject.InstanceProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

import load.LoadOptions;
import load.ResourceWriter;

import model.ConverterLoader;
import model.Loader;
import model.LoaderFactory;
import model.LoaderRegistry;
import model.PassThroughLoader;
import model.StreamOpener;
import model.UriDelegatingLoader;
import model.UrlDelegatingLoader;
import model.WebUrl;

import modules.ModuleSelector;
import modules.ModuleVersions;
import modules.TraceSections;
import modules.VersionLookup;

import org.json.JSONException;
import org.json.JSONObject;

import pgs.PgsSubtitleDecoder;

import pool.BitmapRecycler;

import scheduling.GuardedExecutor;

import ssa.SsaSubtitleDecoder;

import store.StoreOption;

import subrip.SubripSubtitleDecoder;

import text.CueListDecoder;
import text.DecoderFactory;
import text.TextDecoder;

import time.Clocks;

import ttml.TtmlSubtitleDecoder;

import tx3g.Tx3gSubtitleDecoder;

import webvtt.VttSubtitleDecoder;

import wrappers.SwitchingCallback;
import wrappers.WrappedComponentFactory;

@SuppressWarnings({"rawtypes", "unchecked"})
public class SwitchingFactory
		implements
		ThrowableStrategy,
		LoaderFactory,
		StreamOpener,
		DecodeListener,
		DataSourceSetter,
		ResourceWriter,
		com.bumptech.glide.manager.h_2,
		com.bumptech.glide.manager.g_2,
		InstanceProvider,
		TimestampConverter,
		CodecAdapterFactory,
		DecoderFactory,
		ExtractorSink,
		com.google.android.gms.common.internal.n_2,
		VersionLookup,
		ModuleSelector,
		com.google.api.client.util.z_2,
		RegistrarProcessor,
		ObjectSupplier
{

	public static SwitchingFactory mainInstance, secondaryInstance;

	// Each method checks its own set of values, and any value a method does not list takes that
	// method's default branch.
	public final int variant;

	// Variant 7 matches no explicit case in any switch shown, so every variant-dependent method
	// takes its default path, and for seekMap, track and endTracks that path throws.
	public SwitchingFactory() {
		this.variant = 7;
	}

	public SwitchingFactory(int variant) {
		this.variant = variant;
	}

	public SwitchingFactory(int variant, Object tag) {
		this.variant = variant;
	}

	// A thread without a Looper gets null from myLooper, so it reports false.
	public final static boolean isMainThread() {
		return (Looper.myLooper() == Looper.getMainLooper());
	}

	@Override
	public Object w() {
		// Each call returns a new empty collection, and every variant other than 12, 13 and 14,
		// including the default 7, gets a LinkedHashMap.
		return switch (variant) {
			case 12 -> new LinkedHashSet<>();
			case 13 -> new ArrayList<>();
			case 14 -> new ConcurrentHashMap<>();
			default -> new LinkedHashMap<>();
		};
	}

	@Override
	public void seekMap(SeekInfo emitter) {
		// Only variant 0 accepts seek information and does nothing with it; every other variant
		// throws.
		switch (variant) {
			case 0: break;
			default: throw new UnsupportedOperationException();
		}
	}

	@Override
	public TrackSink track(int id, int type) {
		// Variant 0 returns a new DiscardingTrackSink for any id and type.
		return switch (variant) {
			case 0 -> new DiscardingTrackSink();
			default -> throw new UnsupportedOperationException();
		};
	}

	@Override
	public Class getDataClass() {
		// Agrees with open, which yields a FileInputStream, and with close, which casts its
		// argument back to InputStream.
		return InputStream.class;
	}

	@Override
	public boolean encode(Object data, File file, LoadOptions options) {
		boolean success;

		try {
			// The cast chain expects a CachedResource holding an AnimatedGif whose frame decoder
			// is a GifFrameDecoder. A mismatched type throws ClassCastException, which the
			// IOException catch does not handle. The read-only view gives the write its own
			// position, so the decoder's buffer position is left as it was.
			ByteBuffer byteBuffer = ((GifFrameDecoder) ((AnimatedGif) ((CachedResource) data).get()).state.frameLoader.decoder).data.asReadOnlyBuffer();

			BufferFiles.write(byteBuffer, file);
			success = true;
		}

		catch (IOException e) {
			// A failed write returns false in every case but is logged only when the GifEncoder
			// tag is loggable at WARN.
			if (Log.isLoggable("GifEncoder", Log.WARN)) {
				Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
			}

			success = false;
		}

		return success;
	}

	@Override
	public List processRegistrar(ComponentRegistrar componentRegistrar) {
		var list = new ArrayList();

		// Components keep their order. Only named ones are rebuilt, with every field copied except
		// the factory, which becomes a WrappedComponentFactory holding the name and the original
		// component.
		for (var component : (List<ComponentSpec>) componentRegistrar.getComponents()) {
			final String name = component.name;

			if (name != null) {
				final WrappedComponentFactory factory = new WrappedComponentFactory(name, component, 1);

				component = new ComponentSpec(name, component.interfaces, component.dependencies, component.instantiation, component.type, factory, component.events);
			}

			list.add(component);
		}

		return list;
	}

	@Override
	public int getEncodeStrategy(LoadOptions options) {
		return 1;
	}

	@Override
	public void g(Activity activity) {
	}

	@Override
	public void h(com.bumptech.glide.manager.i_2 listener) {
		// A listener gets onStart as soon as it is registered, and l neither removes nor notifies
		// it.
		listener.onStart();
	}

	@Override
	public Object i(s_2 future) {
		android.support.v4.media.e_2.z(future);
		// throw null raises a NullPointerException, so this method never returns a value.
		throw null;
	}

	@Override
	public Loader build(LoaderRegistry multiModelLoaderFactory) {
		// Variant 10 converts through a SwitchingCallback built with variant 14. Variant 13
		// delegates to the registry's Uri-to-ParcelFileDescriptor loader. Every variant except 11,
		// including 12, falls to the WebUrl-to-InputStream loader.
		return switch (variant) {
			case 10 -> new ConverterLoader(new SwitchingCallback(this, 14), 0);
			case 11 -> new PassThroughLoader(0);
			case 13 -> new UriDelegatingLoader(multiModelLoaderFactory.build(Uri.class, ParcelFileDescriptor.class), 0);
			default -> new UrlDelegatingLoader(multiModelLoaderFactory.build(WebUrl.class, InputStream.class));
		};
	}

	@Override
	public Object open(File file) throws FileNotFoundException {
		// FileInputStream throws FileNotFoundException when the file is missing or cannot be
		// opened for reading.
		return new FileInputStream(file);
	}

	@Override
	public void l(com.bumptech.glide.manager.i_2 listener) {
	}

	@Override
	public void onDecodeComplete(Bitmap data, BitmapRecycler pool) {
	}

	@Override
	public int getRemoteVersion(Context context, String resourceName, boolean b1) {
		return ModuleVersions.remoteVersion(context, resourceName, b1);
	}

	@Override
	public void initializeExtractor(MediaExtractor mediaExtractor, Object input) throws IOException {
		// Variant 16 expects a ByteBuffer and every other variant a ParcelFileDescriptor. The cast
		// runs before setDataSource, so the wrong type throws ClassCastException before the
		// extractor is touched.
		switch (variant) {
			case 16: mediaExtractor.setDataSource(new ByteBufferDataSource((ByteBuffer) input)); break;
			default: mediaExtractor.setDataSource(((ParcelFileDescriptor) input).getFileDescriptor());
		}
	}

	@Override
	public void teardown() {
	}

	@Override
	public void endTracks() {
		// As with seekMap and track, only variant 0 accepts this call.
		switch (variant) {
			case 0: break;
			default: throw new UnsupportedOperationException();
		}
	}

	@Override
	public CodecAdapter createAdapter(CodecConfig configuration) throws IOException {
		// Declared outside the try so that the catch can release a codec that was created but then
		// failed to configure or start.
		MediaCodec codec = null;

		try {
			codec = createCodec(configuration);

			TraceSections.begin("configureCodec");

			// Flag 0 configures the codec as a decoder rather than an encoder.
			codec.configure(configuration.format, configuration.surface, configuration.crypto, 0);

			TraceSections.end();

			TraceSections.begin("startCodec");
			codec.start();
			TraceSections.end();

			return new SyncCodecAdapter(codec);
		} catch (IOException | RuntimeException e) {
			// If createCodec itself threw, codec is still null and there is nothing to release; in
			// both cases the original exception is rethrown.
			if (null != codec) {
				codec.release();
			}

			throw e;
		}
	}

	@Override
	public int getLocalVersion(Context context, String resourceName) {
		return ModuleVersions.localVersion(context, resourceName);
	}

	@Override
	public long timeUsToTargetTime(long timeUs) {
		// Identity mapping: 5000 microseconds converts to 5000.
		return timeUs;
	}

	@Override
	public void handle(Throwable e) {
		// Only variant 8 swallows the throwable; every other variant, including the default 7,
		// wraps it and rethrows.
		if (variant != 8) {
			throw new RuntimeException("Request threw uncaught throwable", e);
		}
	}

	@Override
	public void initializeRetriever(MediaMetadataRetriever retriever, Object input) {
		// Uses the same input rule as initializeExtractor: a ByteBuffer for variant 16 and a
		// ParcelFileDescriptor otherwise.
		switch (variant) {
			case 16: retriever.setDataSource(new ByteBufferDataSource((ByteBuffer) input)); break;
			default: retriever.setDataSource(((ParcelFileDescriptor) input).getFileDescriptor());
		}
	}

	@Override
	public Object get() {
		return switch (variant) {
			// Each call with variant 23 creates a new single-thread executor, so repeated calls do
			// not share a thread.
			case 23 -> new GuardedExecutor(Executors.newSingleThreadExecutor());
			case 24 -> Clocks.DEFAULT;
			default -> new StoreOption(1);
		};
	}

	@Override
	public void close(Object o) throws IOException {
		((InputStream) o).close();
	}

	@Override
	public com.google.android.material.internal.r_2 selectModule(Context context, String resourceName, VersionLookup dynamiteModuleUtils) {
		int localClientVersion, remoteClientVersion, resultCode;

		// Below, a receives the local version, b the remote version, and c is set to -1, 0 or 1
		// depending on the branch.
		var result = new com.google.android.material.internal.r_2(3);

		switch (variant) {
			case 4 -> {
				// In case 4 a nonzero local version sets c to -1 at once, so the remote version is
				// never queried and b stays as r_2(3) left it.
				localClientVersion = dynamiteModuleUtils.getLocalVersion(context, resourceName);

				if ((result.a = localClientVersion) != 0) {
					result.c = -1;

					break;
				}

				// Reached only when the local version is 0. A nonzero remote version sets c to 1,
				// and if both are 0, c is not changed.
				resultCode = dynamiteModuleUtils.getRemoteVersion(context, resourceName, true);

				if ((result.b = resultCode) != 0) {
					result.c = 1;
				}
			}

			case 5 -> {
				localClientVersion = dynamiteModuleUtils.getLocalVersion(context, resourceName);
				resultCode = result.a = localClientVersion;

				remoteClientVersion = dynamiteModuleUtils.getRemoteVersion(context, resourceName, true);
				result.b = remoteClientVersion;

				// Case 5 queries both versions. Both zero gives c 0; otherwise ties favour local.
				// Local 5 and remote 5 give -1, local 3 and remote 5 give 1, and local 0 and
				// remote 2 give 1 because resultCode is then 0.
				if (localClientVersion == 0) {
					if (remoteClientVersion == 0) {
						result.c = 0;

						break;
					}
				} else {
					resultCode = localClientVersion;
				}

				if (resultCode >= remoteClientVersion) {
					result.c = -1;
				} else {
					result.c = 1;
				}
			}

			default -> {
				localClientVersion = dynamiteModuleUtils.getLocalVersion(context, resourceName);
				resultCode = result.a = localClientVersion;

				remoteClientVersion = dynamiteModuleUtils.getRemoteVersion(context, resourceName, true);
				result.b = remoteClientVersion;

				// The default branch breaks ties toward remote. Local 5 and remote 5 give c 1,
				// local 6 and remote 5 give -1, and both zero still gives 0.
				if (localClientVersion == 0) {
					if (remoteClientVersion == 0) {
						result.c = 0;

						break;
					}
				}

				if (remoteClientVersion >= resultCode) {
					result.c = 1;
				} else {
					result.c = -1;
				}
			}
		}

		return result;
	}

	public SwitchingFactory(JSONObject object, int variant) throws JSONException {
		this.variant = variant;

		// The keys are read only to require them. getInt and getLong throw JSONException when a
		// key is absent or not numeric, which fails construction. Variant 4 needs both time keys,
		// and every other variant needs percentageDiscount.
		switch (variant) {
			default -> object.getInt("percentageDiscount");
			case 4 -> {
				object.getLong("startTimeMillis");

				object.getLong("endTimeMillis");
			}
		}
	}

	public TextDecoder createSubtitleDecoder(TrackFormat format) {
		// A null MIME type skips the switch, since switching on a null String would throw
		// NullPointerException, and reaches the same IllegalArgumentException below.
		if (format.mimeType != null) {
			final List initializationData = format.initializationData;
			final int accessibilityChannel = format.accessibilityChannel;

			return switch (format.mimeType) {
				case "application/x-subrip" -> new SubripSubtitleDecoder();
				case "application/ttml+xml" -> new TtmlSubtitleDecoder();
				case "text/vtt" -> new VttSubtitleDecoder();
				case "text/x-ssa" -> new SsaSubtitleDecoder(initializationData);
				case "application/x-mp4-vtt" -> new EmbeddedSubtitleDecoder();
				case "application/x-quicktime-tx3g" -> new Tx3gSubtitleDecoder(initializationData);
				// Both CEA-608 MIME types share one decoder class, which is passed the actual type
				// string.
				case "application/x-mp4-cea-608", "application/cea-608" ->
					new Cea608SubtitleDecoder(format.mimeType, accessibilityChannel);
				case "application/cea-708" -> new Cea708SubtitleDecoder(accessibilityChannel, initializationData);
				// DVB subtitles and MP4 VTT both use EmbeddedSubtitleDecoder, but only the DVB
				// case passes initialization data.
				case "application/dvbsubs" -> new EmbeddedSubtitleDecoder(initializationData);
				case "application/pgs" -> new PgsSubtitleDecoder();
				case "text/x-exoplayer-cues" -> new CueListDecoder();
				default -> throw new IllegalArgumentException("Attempted to create decoder for unsupported MIME type: " + format.mimeType);
			};
		}

		throw new IllegalArgumentException("Attempted to create decoder for unsupported MIME type: " + format.mimeType);
	}

	public boolean isSubtitleMimeType(TrackFormat format) {
		final String mimeType = format.mimeType;

		// Accepts exactly the twelve types that createSubtitleDecoder maps, so the two lists have
		// to change together. A null type returns false because equals is called on the literals.
		return "text/vtt".equals(mimeType) || "text/x-ssa".equals(mimeType)
				|| "application/ttml+xml".equals(mimeType)
				|| "application/x-mp4-vtt".equals(mimeType)
				|| "application/x-subrip".equals(mimeType)
				|| "application/x-quicktime-tx3g".equals(mimeType)
				|| "application/cea-608".equals(mimeType)
				|| "application/x-mp4-cea-608".equals(mimeType)
				|| "application/cea-708".equals(mimeType)
				|| "application/dvbsubs".equals(mimeType)
				|| "application/pgs".equals(mimeType)
				|| "text/x-exoplayer-cues".equals(mimeType);
	}

	public static MediaCodec createCodec(CodecConfig codecInfo) throws IOException {
		String codecName = codecInfo.codec.name;
		// The trace section name includes the codec name, and tracing wraps only the creation
		// call. A failure here reaches createAdapter while its codec is still null.
		TraceSections.begin("createCodec:" + codecName);

		MediaCodec mediaCodec = MediaCodec.createByCodecName(codecName);
		TraceSections.end();

		return mediaCodec;
	}
}
