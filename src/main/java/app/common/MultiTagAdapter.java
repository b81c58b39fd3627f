/*
 * Bundles many unrelated callback roles into one class: the kind number set at construction picks
 * the role and what target holds. Each method casts target to the type its role needs, so calling
 * a method on an adapter whose target has another type fails at the cast. Lyric and artist
 * handlers open screens with Intents. When an interstitial ad is ready and ads are not removed,
 * they then show it. Media roles do several jobs: they fan calls out over an array of timed
 * loaders, copy streams into files through a pooled buffer, skip past leading ID3 tags and report
 * audio sink errors on a handler. Other roles build audio attributes, digests and loaders.
 */
package app.common;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.media.AudioAttributes;
import android.os.Handler;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.PopupMenu;

import androidx.fragment.app.Fragment;

import audio.Api29Attributes;
import audio.Api32Attributes;
import audio.AudioAttributesSpec;
import audio.AudioEventDispatcher;
import audio.AudioEventTask;
import audio.CodecAudioRenderer;

import callbacks.Callback;

import com.privavan.privavan.R;
import com.privavan.privavan.app.app.MyApplication;
import com.privavan.privavan.app.layout.ArtistBiographyResponseCallback;
import com.privavan.privavan.app.layout.ArtistLyricsActivity;
import com.privavan.privavan.app.layout.ArtistMenuListener;
import com.privavan.privavan.app.layout.ArtistsFragment;
import com.privavan.privavan.app.layout.FavoriteArtistsFragment;
import com.privavan.privavan.app.layout.FavouriteLyricsFragment;
import com.privavan.privavan.app.layout.LatestLyricsFragment;
import com.privavan.privavan.app.layout.LyricActivity;
import com.privavan.privavan.app.model.Artist;
import com.privavan.privavan.app.model.Lyric;
import com.privavan.privavan.app.rest.ApiClient;
import com.privavan.privavan.app.rest.ApiInterface;
import ui.artists.ArtistActionListener;
import com.privavan.privavan.ui.artists.DigestFactory;
import com.android.billingclient.api.p_2;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.facebook.ads.AdView;
import com.facebook.ads.internal.api.AdViewParentApi;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.gms.common.ConnectionResult;
import com.safedk.android.utils.Logger;

import digest.DigestHolder;
import digest.DigestPool;

import encoding.EncodeOptions;
import encoding.FileEncoder;

import events.ListenerHolder;

import extractor.MediaInput;

import helpers.AdapterHelper;

import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import loaders.SimpleLoader;

import loading.TimedLoader;

import media.FrameFilter;
import media.MediaListener;

import model.FactoryRegistry;
import model.Loader;
import model.LoaderFactory;
import model.UrlDecoder;
import model.UrlLoader;

import pool.BufferPool;

import session.SessionEvent;
import session.SessionEventListener;

import tags.TagDecoder;

import util.ByteReader;
import util.LogHelper;
import util.Platform;

/**
 * Shared implementation of several callbacks; {@code kind} selects which behaviour applies
 * and {@code target} holds the object that behaviour works on.
 */
public final class MultiTagAdapter implements ArtistActionListener, DigestFactory, SessionEventListener, Callback, UrlDecoder, LoaderFactory, FileEncoder, AdViewParentApi, TimedLoader, com.google.android.gms.common.internal.d_2 {

    /**
     * Shared static slot; volatile so a write on one thread is seen by readers on other threads.
     */
    public static volatile MultiTagAdapter instance;

    /**
     * Role selector set by each constructor. Methods that switch on it send every value they do
     * not list to their default branch, so a wrong kind picks the default role without failing.
     */
    public int kind;
    /**
     * Role-specific state, depending on kind: an Activity or Fragment, a loader array, a buffer
     * pool, a ByteReader, a listener list, a set, built AudioAttributes or another adapter.
     */
    public Object target;
    public java.util.List productList;

    /**
     * Keeps the caller's object as target, as the fragment and activity roles need.
     */
    public MultiTagAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Builds the role's own state from the kind alone. Kind 25 gets a ByteReader of 10 bytes, the
     * size of the header readId3Metadata peeks. Kind 28 gets the listener list that removeListener
     * walks.
     */
    public MultiTagAdapter(int kind) {
        this.kind = kind;
        switch (this.kind) {
            case 19:
                // This goes through the one-argument Object constructor, which ignores the null,
                // so the nested adapter is kind 17 and owns a DigestPool.
                this.target = new MultiTagAdapter((Object) null);
                return;
            case 25:
                this.target = new ByteReader(10);
                return;
            case 28:
                this.target = new CopyOnWriteArrayList();
                return;
            case 16:
                // Kind 16 wraps a kind 15 adapter that points back at this one; createExtractor
                // hands that nested adapter to a UrlLoader.
                this.target = new MultiTagAdapter(this, 15);
                return;
            case 21:
                // Kind 21 leaves the switch and ends with a null target.
                break;
            default:
                // Every other kind, for example 0, gets an empty HashSet, which is the set
                // snapshotSet exposes.
                this.target = new HashSet();
                return;
        }
        this.target = null;
    }

    /**
     * Reacts to a connection attempt on the target client. An error code of zero requests the
     * remote service using the client's own scopes. Any other code is passed to the failure
     * listener that the static accessor returns, and nothing happens when that accessor gives
     * null.
     */
    @Override
    public void a(ConnectionResult result) {
        // Only a zero error code counts as success; any other value takes the failure path.
        boolean isSuccess = result.getErrorCode() == 0;
        if (isSuccess) {
            com.google.android.gms.common.internal.f_2 googleApiClient = (com.google.android.gms.common.internal.f_2) this.target;
            googleApiClient.getRemoteService(null, googleApiClient.getScopes());
            return;
        }
        if (com.google.android.gms.common.internal.f_2.zzc((com.google.android.gms.common.internal.f_2) this.target) != null) {
            com.google.android.gms.common.internal.f_2.zzc((com.google.android.gms.common.internal.f_2) this.target).onConnectionFailed(result);
        }
    }

    /**
     * Copies the whole stream into the file through a 65536-byte buffer borrowed from the pool in
     * target. It returns true only when every read, every write and the close succeed. An
     * IOException yields false and is logged at debug level when that tag allows it. The input
     * stream is read to its end but not closed here.
     */
    @Override
    public boolean encodeToFile(Object paramData, File file, EncodeOptions option) {
        OutputStream stream = null;
        boolean result = false;
        InputStream data = (InputStream) paramData;
        byte[] array = (byte[]) ((BufferPool) this.target).obtain(byte[].class, 65536);
        try {
            stream = new FileOutputStream(file);
            while (true) {
                int read = data.read(array);
                if (read == -1) {
                    break;
                }
                // Only the count just read is written, because a short read leaves bytes from
                // earlier passes in the rest of the buffer.
                stream.write(array, 0, read);
            }
            stream.close();
            result = true;
        } catch (IOException e) {
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            // Closes the stream again in case an exception skipped the first close; the stream is
            // still null when the file could not be opened. The buffer always goes back to the
            // pool so it can be reused.
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                    // Closing failures are ignored.
                }
            }
            ((BufferPool) this.target).release(array);
        }
        return result;
    }

    /**
     * Turns a base64 image data URL into a stream of its decoded bytes. For data:image/png;base64
     * followed by a comma and the payload, the text before the first comma ends with ;base64, so
     * everything after that comma is decoded. Each of the three checks throws
     * IllegalArgumentException, and a null argument fails at the first one.
     */
    public static ByteArrayInputStream decodeDataUrl(String dataUrl) {
        if (!dataUrl.startsWith("data:image")) {
            throw new IllegalArgumentException("Not a valid image data URL.");
        }
        int commaIndex = dataUrl.indexOf(',');
        if (commaIndex == -1) {
            throw new IllegalArgumentException("Missing comma in data URL.");
        }
        String metadata = dataUrl.substring(0, commaIndex);
        if (!metadata.endsWith(";base64")) {
            throw new IllegalArgumentException("Not a base64 image data URL.");
        }
        String base64Data = dataUrl.substring(commaIndex + 1);
        byte[] decodedBytes = Base64.decode(base64Data, Base64.DEFAULT);
        return new ByteArrayInputStream(decodedBytes);
    }

    /**
     * Ignores every session event.
     */
    @Override
    public void onSessionEvent(SessionEvent event) {
    }

    /**
     * Takes the minimum over all loaders, treating Long.MIN_VALUE as a loader with nothing to
     * report. If every loader reports that, or the array is empty, the result is Long.MIN_VALUE
     * again. For loaders reporting MIN_VALUE, 500 and 200, the result is 200.
     */
    @Override
    public long getEarliestTimestamp() {
        long earliestTimestamp = Long.MAX_VALUE;
        for (TimedLoader loader : (TimedLoader[]) this.target) {
            long timestamp = loader.getEarliestTimestamp();
            if (timestamp != Long.MIN_VALUE) {
                earliestTimestamp = Math.min(earliestTimestamp, timestamp);
            }
        }
        if (earliestTimestamp == Long.MAX_VALUE) {
            return Long.MIN_VALUE;
        }
        return earliestTimestamp;
    }

    /**
     * Each call builds a fresh SHA-256 MessageDigest inside a holder; the checked lookup failure
     * is rethrown unchecked so callers need no catch.
     */
    @Override
    public Object createDigest() {
        try {
            return new DigestHolder(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Repeats passes until no loader makes progress, and returns whether any pass did. Each pass
     * advances the loaders whose timestamp equals the current earliest or is at or before
     * position. With position 100 and loaders at 50 and 300, only the first moves in that pass. A
     * loader at 300 that is itself the earliest would still be advanced, even though 300 is past
     * 100.
     */
    @Override
    public boolean advanceTo(long position) {
        boolean madeProgress = false;
        while (true) {
            // Recomputed every pass because advancing changes the loaders' timestamps;
            // Long.MIN_VALUE here means no loader has anything left.
            long earliestTimestamp = getEarliestTimestamp();
            if (earliestTimestamp == Long.MIN_VALUE) {
                return madeProgress;
            }
            TimedLoader[] loaders = (TimedLoader[]) this.target;
            int length = loaders.length;
            boolean activated = false;
            for (int i = 0; i < length; i++) {
                TimedLoader next = loaders[i];
                long loaderTimestamp = next.getEarliestTimestamp();
                boolean equals = loaderTimestamp == earliestTimestamp;
                boolean isValid = loaderTimestamp == Long.MIN_VALUE ? false : loaderTimestamp <= position;
                if (equals || isValid) {
                    activated |= next.advanceTo(position);
                }
            }
            // Without this exit the loop would spin forever once the loaders stop moving.
            if (!activated) {
                return madeProgress;
            }
            madeProgress = true;
        }
    }

    /**
     * True as soon as one loader has pending work; an empty array gives false.
     */
    @Override
    public boolean hasPendingWork() {
        for (TimedLoader loader : (TimedLoader[]) this.target) {
            if (loader.hasPendingWork()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Logs the call, then starts the activity from the context. A null intent is skipped instead
     * of reaching the platform call.
     */
    public static void startActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) return;
        context.startActivity(intent);
    }

    /**
     * Same as startActivity, but starts the activity from a fragment.
     */
    public static void startFragmentActivity(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) return;
        fragment.startActivity(intent);
    }

    /**
     * Passes the configuration change on to the target ad view through the ad view's static
     * accessor.
     */
    @Override
    public void onConfigurationChanged(Configuration configuration) {
        AdView.access$001((AdView) this.target, configuration);
    }

    /**
     * Opens the lyric screen from the host that kind names: 4 is an ArtistLyricsActivity, 6 the
     * favourites fragment, and anything else the latest-lyrics fragment. Each branch passes the
     * lyric's id, names, bodies and video title as extras. It then shows an interstitial ad if one
     * exists, is ready and the user has not removed ads.
     */
    public void openLyric(Lyric lyric) {
        switch (this.kind) {
            case 4:
                Intent lyricIntent = new Intent((ArtistLyricsActivity) this.target, LyricActivity.class);
                lyricIntent.putExtra("lyricId", lyric.getId());
                lyricIntent.putExtra("lyricNameEnglish", lyric.getNameEnglish());
                lyricIntent.putExtra("lyricNameDari", lyric.getNameDari());
                // In the activity role the artist names come from the activity's fields, while the
                // fragment roles take them from the lyric.
                lyricIntent.putExtra("artistNameEnglish", ((ArtistLyricsActivity) this.target).artistNameEnglish);
                lyricIntent.putExtra("artistNameDari", ((ArtistLyricsActivity) this.target).artistNameDari);
                lyricIntent.putExtra("lyricBodyDari", lyric.getBodyDari());
                lyricIntent.putExtra("lyricBodyEnglish", lyric.getBodyEnglish());
                lyricIntent.putExtra("lyricYoutubeTitle", lyric.getYoutubeTitle());
                startActivity(((ArtistLyricsActivity) this.target), lyricIntent);
                ((ArtistLyricsActivity) this.target).showAdIfReady();
                return;
            case 6:
                Intent favoriteIntent = new Intent(((FavouriteLyricsFragment) this.target).getActivity(), LyricActivity.class);
                favoriteIntent.putExtra("lyricId", lyric.getId());
                favoriteIntent.putExtra("lyricNameEnglish", lyric.getNameEnglish());
                favoriteIntent.putExtra("lyricNameDari", lyric.getNameDari());
                favoriteIntent.putExtra("artistNameEnglish", lyric.getArtistNameEnglish());
                favoriteIntent.putExtra("artistNameDari", lyric.getArtistNameDari());
                favoriteIntent.putExtra("lyricBodyDari", lyric.getBodyDari());
                favoriteIntent.putExtra("lyricBodyEnglish", lyric.getBodyEnglish());
                favoriteIntent.putExtra("lyricYoutubeTitle", lyric.getYoutubeTitle());
                // Only the fragment roles set this flag; the activity role leaves it unset.
                favoriteIntent.putExtra("hasComeFromLatestLyricsFragment", true);
                startFragmentActivity(((FavouriteLyricsFragment) this.target), favoriteIntent);
                FavouriteLyricsFragment favoriteFragment = (FavouriteLyricsFragment) this.target;
                MaxInterstitialAd favoriteAd = favoriteFragment.interstitialAd;
                if (favoriteAd != null && favoriteAd.isReady() && !MyApplication.getInstance().getPrefs().isAdRemoved()) {
                    favoriteFragment.interstitialAd.showAd();
                }
                return;
            default:
                Intent latestIntent = new Intent(((LatestLyricsFragment) this.target).getActivity(), LyricActivity.class);
                latestIntent.putExtra("lyricId", lyric.getId());
                latestIntent.putExtra("lyricNameEnglish", lyric.getNameEnglish());
                latestIntent.putExtra("lyricNameDari", lyric.getNameDari());
                latestIntent.putExtra("artistNameEnglish", lyric.getArtistNameEnglish());
                latestIntent.putExtra("artistNameDari", lyric.getArtistNameDari());
                latestIntent.putExtra("lyricBodyDari", lyric.getBodyDari());
                latestIntent.putExtra("lyricBodyEnglish", lyric.getBodyEnglish());
                latestIntent.putExtra("lyricYoutubeTitle", lyric.getYoutubeTitle());
                latestIntent.putExtra("hasComeFromLatestLyricsFragment", true);
                startFragmentActivity(((LatestLyricsFragment) this.target), latestIntent);
                LatestLyricsFragment latestFragment = (LatestLyricsFragment) this.target;
                MaxInterstitialAd latestAd = latestFragment.interstitialAd;
                if (latestAd != null && latestAd.isReady() && !MyApplication.getInstance().getPrefs().isAdRemoved()) {
                    latestFragment.interstitialAd.showAd();
                }
                return;
        }
    }

    /**
     * Same reduction as getEarliestTimestamp, applied to deadlines: the smallest deadline that is
     * not Long.MIN_VALUE, or Long.MIN_VALUE when there is none. For deadlines 900, MIN_VALUE and
     * 400, the result is 400.
     */
    @Override
    public long getNextDeadline() {
        long nextDeadline = Long.MAX_VALUE;
        for (TimedLoader loader : (TimedLoader[]) this.target) {
            long deadline = loader.getNextDeadline();
            if (deadline != Long.MIN_VALUE) {
                nextDeadline = Math.min(nextDeadline, deadline);
            }
        }
        if (nextDeadline == Long.MAX_VALUE) {
            return Long.MIN_VALUE;
        }
        return nextDeadline;
    }

    /**
     * Moves every loader to the same position, in array order.
     */
    @Override
    public void seekTo(long position) {
        for (TimedLoader loader : (TimedLoader[]) this.target) {
            loader.seekTo(position);
        }
    }

    /**
     * Shows a popup menu for the lyric, anchored on the given view, with the host picked as in
     * openLyric. The number passed to ArtistMenuListener is 1, 3 or 4 and tells that listener
     * which host it serves. The favourites host uses its own menu resource; the other two share
     * menu_popup.
     */
    public void showLyricMenu(final View view, final Lyric lyric) {
        switch (this.kind) {
            case 4:
                // The artist names are copied onto the lyric first so the menu listener sees them;
                // this changes the caller's Lyric object.
                lyric.setArtistNameDari(((ArtistLyricsActivity) this.target).artistNameDari);
                lyric.setArtistNameEnglish(((ArtistLyricsActivity) this.target).artistNameEnglish);
                ArtistLyricsActivity activity = (ArtistLyricsActivity) this.target;
                PopupMenu popupMenu = new PopupMenu(activity, view);
                popupMenu.getMenuInflater().inflate(R.menu.menu_popup, popupMenu.getMenu());
                popupMenu.setOnMenuItemClickListener(new ArtistMenuListener(activity, lyric, 1));
                popupMenu.show();
                return;
            case 6:
                Fragment favoriteFragment = (FavouriteLyricsFragment) this.target;
                PopupMenu favoritePopupMenu = new PopupMenu(favoriteFragment.getActivity(), view);
                favoritePopupMenu.getMenuInflater().inflate(R.menu.menu_fav_lyric, favoritePopupMenu.getMenu());
                favoritePopupMenu.setOnMenuItemClickListener(new ArtistMenuListener(favoriteFragment, lyric, 3));
                favoritePopupMenu.show();
                return;
            default:
                Fragment latestFragment = (LatestLyricsFragment) this.target;
                PopupMenu latestPopupMenu = new PopupMenu(latestFragment.getActivity(), view);
                latestPopupMenu.getMenuInflater().inflate(R.menu.menu_popup, latestPopupMenu.getMenu());
                latestPopupMenu.setOnMenuItemClickListener(new ArtistMenuListener(latestFragment, lyric, 4));
                latestPopupMenu.show();
                return;
        }
    }

    /**
     * Walks back-to-back ID3 tags at the start of the input using peeks only. It decodes the first
     * tag with the filter, skips the rest, and then leaves the peek position just past all of
     * them. With two tags whose bodies are 100 and 50 bytes, totalSize ends as 110 plus 60, which
     * is 170. Returns null when the input does not begin with a tag.
     */
    public Metadata readId3Metadata(MediaInput input, FrameFilter frameFilter) throws IOException {
        Metadata metadata = null;
        int totalSize = 0;
        while (true) {
            try {
                // Peeks the 10-byte header into the reader's buffer; running out of input here
                // just ends the scan.
                input.peekFully(((ByteReader) this.target).data, 0, 10);
            } catch (EOFException e) {
                break;
            }
            ((ByteReader) this.target).setPosition(0);
            // 4801587 is 0x494433, the "ID3" tag marker.
            if (((ByteReader) this.target).readUnsignedInt24() != 4801587) {
                break;
            }
            ((ByteReader) this.target).skipBytes(3);
            int bodySize = ((ByteReader) this.target).readTagSize();
            // The size field covers only the body, so the 10 header bytes are added to get the
            // tag's full length.
            int tagSize = bodySize + 10;
            if (metadata == null) {
                byte[] tagBytes = new byte[tagSize];
                // The header is already in the reader's buffer, so it is copied in and only the
                // body is peeked after it, giving the decoder the whole tag.
                System.arraycopy(((ByteReader) this.target).data, 0, tagBytes, 0, 10);
                input.peekFully(tagBytes, 10, bodySize);
                metadata = new TagDecoder(frameFilter).decode(tagSize, tagBytes);
            } else {
                input.advancePeek(bodySize);
            }
            totalSize += tagSize;
        }
        // Resets and then advances by the total, so the next peek starts at the first byte after
        // the tags, however far the loop peeked.
        input.resetPeek();
        input.advancePeek(totalSize);
        return metadata;
    }

    /**
     * Kind 16 gets a UrlLoader over the nested adapter made in the constructor. Every other kind
     * gets a SimpleLoader over its target, which must itself be an adapter.
     */
    @Override
    public Loader createExtractor(FactoryRegistry registry) {
        switch (this.kind) {
            case 16:
                return new UrlLoader((MultiTagAdapter) this.target, 1);
            default:
                return new SimpleLoader((MultiTagAdapter) this.target);
        }
    }

    /**
     * Kind 2 fetches the artist's biography asynchronously and leaves the rest to the callback,
     * which receives this adapter, the id and the artist. Kind 3 and the default open the artist's
     * lyrics screen from a fragment. They then show an interstitial under the same conditions as
     * openLyric.
     */
    public void openArtist(Artist artist) {
        // The holder comes from a static field, so the list set below is shared with whatever
        // screen reads it next.
        p_2 lyricsHolder = p_2.b;
        switch (this.kind) {
            case 2:
                int id = artist.getId();
                ApiClient.getClient().create(ApiInterface.class)
                        .getBiography(id)
                        .enqueue(new ArtistBiographyResponseCallback(this, id, artist));
                return;
            case 3:
                int id2 = artist.getId();
                String nameEnglish = artist.getNameEnglish();
                String nameDari = artist.getNameDari();
                // Starts the shared list empty before opening, so no lyrics from an earlier artist
                // are left in it.
                lyricsHolder.a = new ArrayList<>();
                Intent artistIntent = new Intent(((ArtistsFragment) this.target).getActivity(), ArtistLyricsActivity.class);
                artistIntent.putExtra("artistId", id2);
                artistIntent.putExtra("artistNameEnglish", nameEnglish);
                artistIntent.putExtra("artistNameDari", nameDari);
                startFragmentActivity(((ArtistsFragment) this.target), artistIntent);
                ArtistsFragment artistsFragment = (ArtistsFragment) this.target;
                MaxInterstitialAd artistsAd = artistsFragment.interstitialAd;
                if (artistsAd != null && artistsAd.isReady() && !MyApplication.getInstance().getPrefs().isAdRemoved()) {
                    artistsFragment.interstitialAd.showAd();
                }
                return;
            default:
                int id3 = artist.getId();
                String nameEnglish2 = artist.getNameEnglish();
                String nameDari2 = artist.getNameDari();
                // The favourites role hands over the lyrics the artist already carries and also
                // passes their count as an extra.
                lyricsHolder.a = artist.getLyrics();
                Intent favoriteIntent = new Intent(((FavoriteArtistsFragment) this.target).getActivity(), ArtistLyricsActivity.class);
                favoriteIntent.putExtra("artistId", id3);
                favoriteIntent.putExtra("artistNameEnglish", nameEnglish2);
                favoriteIntent.putExtra("artistNameDari", nameDari2);
                favoriteIntent.putExtra("numOfLyrics", artist.getNumOfLyrics());
                startFragmentActivity(((FavoriteArtistsFragment) this.target), favoriteIntent);
                FavoriteArtistsFragment favoriteArtistsFragment = (FavoriteArtistsFragment) this.target;
                MaxInterstitialAd favoriteArtistsAd = favoriteArtistsFragment.interstitialAd;
                if (favoriteArtistsAd != null && favoriteArtistsAd.isReady() && !MyApplication.getInstance().getPrefs().isAdRemoved()) {
                    favoriteArtistsFragment.interstitialAd.showAd();
                }
                return;
        }
    }

    /**
     * Marks and removes every holder whose listener is this exact object, compared by reference.
     * Iterating a CopyOnWriteArrayList walks a snapshot, so removing inside the loop does not
     * throw. The released flag lets code still holding the holder see that it is gone.
     */
    public void removeListener(MediaListener listener) {
        for (ListenerHolder holder : (CopyOnWriteArrayList<ListenerHolder>) this.target) {
            if (holder.listener == listener) {
                holder.released = true;
                ((CopyOnWriteArrayList) this.target).remove(holder);
            }
        }
    }

    /**
     * Logs the sink error, then reports it on the dispatcher's handler. When the dispatcher has no
     * handler, the error is only logged.
     */
    public void onAudioSinkError(Exception exc) {
        LogHelper.error("MediaCodecAudioRenderer", "Audio sink error", exc);
        AudioEventDispatcher dispatcher = ((CodecAudioRenderer) this.target).eventDispatcher;
        Handler handler = (Handler) dispatcher.handler;
        if (handler != null) {
            handler.post(new AudioEventTask(dispatcher, exc, 0));
        }
    }

    /**
     * Returns a read-only view of the target set; the view reflects later changes to the set
     * rather than copying it.
     */
    public Set snapshotSet() {
        synchronized ((Set) this.target) {
            return Collections.unmodifiableSet((Set) this.target);
        }
    }

    /**
     * Sets kind 9, ignores the listener and leaves target null.
     */
    public MultiTagAdapter(ItemListener itemListener) {
        this.kind = 9;
    }

    /**
     * Kind 26, with the helper as target.
     */
    public MultiTagAdapter(AdapterHelper adapterHelper) {
        this(adapterHelper, 26);
    }

    /**
     * The int argument is ignored.
     */
    public MultiTagAdapter(AudioAttributesSpec attributes, int unused1) {
        this(attributes);
    }

    /**
     * Builds platform AudioAttributes from the spec and keeps them as target. The capture-policy
     * and spatialization options are set only from SDK 29 and SDK 32, the levels where those
     * builder options exist. Older devices get attributes without them.
     */
    public MultiTagAdapter(AudioAttributesSpec attributes) {
        this.kind = 22;
        AudioAttributes.Builder contentType = new AudioAttributes.Builder()
                .setContentType(attributes.contentType);
        contentType.setFlags(attributes.flags);
        contentType.setUsage(attributes.usage);
        int sdkInt = Platform.SDK_INT;
        if (sdkInt >= 29) {
            Api29Attributes.setCapturePolicy(contentType, attributes.allowedCapturePolicy);
        }
        if (sdkInt >= 32) {
            Api32Attributes.setSpatialization(contentType, attributes.spatializationBehavior);
        }
        this.target = contentType.build();
    }

    /**
     * The argument is ignored: the adapter is kind 17, and its target is a DigestPool given this
     * adapter, which acts as a DigestFactory through createDigest.
     */
    public MultiTagAdapter(Object target) {
        this.kind = 17;
        this.target = new DigestPool(this);
    }

    /**
     * Kind 23, with the renderer as target; onAudioSinkError reads that renderer's event
     * dispatcher.
     */
    public MultiTagAdapter(CodecAudioRenderer renderer) {
        this(renderer, 23);
    }
}
