/*
 * Holds an integer kind and an untyped payload, and the kind decides which object the payload is
 * cast to in each method. As an ad-load listener it stores the loaded ad in a wrapper's loadedAds
 * map under the request's placement id. As a reward listener it forwards the reward to a rewarded
 * ad unit's listener. a() opens a FileChannel from a File for kind 6 and from a
 * ParcelFileDescriptor for every other kind. Each kind must be given a payload of the matching
 * type, because every method casts payload without checking.
 */
package app.ads;

import android.os.ParcelFileDescriptor;
import android.support.v4.media.i_2;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import ads.scarwrap.ScarAdapterWrapper;

import adload.AdLoadListener;
import adload.AdRequestInfo;

import adunit.LoadedAd;
import adunit.RewardedAdUnit;

import defaults.DefaultPayload;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

import org.chromium.net.c_2;

public final class TaggedCallback
        implements AdLoadListener, OnUserEarnedRewardListener, c_2 {
    public TaggedCallback(Object object, int kind) {
        this.kind = kind;
        this.payload = object;
    }

    /**
     * Only valid when payload is a RewardedAdUnit; the RewardItem itself is not passed on to the
     * listener.
     */
    @Override
    public void onUserEarnedReward(RewardItem item) {
        ((RewardedAdUnit) this.payload).listener.onUserEarnedReward();
    }

    /**
     * Kind 5 gets a new DefaultPayload; any other value becomes kind 4 with a null payload, so
     * TaggedCallback(2) yields kind 4.
     */
    public TaggedCallback(int kind) {
        this(kind == 5 ? new DefaultPayload() : null, kind == 5 ? 5 : 4);
    }

    // The argument is not used; this always builds the kind-5 callback.
    public TaggedCallback(Object object) {
        this(5);
    }

    public final FileChannel a() throws IOException {
        switch (this.kind) {
            default: {
                ParcelFileDescriptor parcelFileDescriptor = (ParcelFileDescriptor)this.payload;
                long statSize = parcelFileDescriptor.getStatSize();
                // getStatSize returns -1 when the descriptor is not a regular file; the descriptor
                // is closed before throwing so the caller is not left holding it.
                if (statSize == -1L) {
                    parcelFileDescriptor.close();
                    throw new IllegalArgumentException("Not a file: " + parcelFileDescriptor);
                }
                // AutoCloseInputStream takes the descriptor and closes it when the stream is
                // closed.
                return new ParcelFileDescriptor.AutoCloseInputStream(parcelFileDescriptor).getChannel();
            }
            case 6:
        }
        // Only kind 6 reaches here, with payload read as a File.
        return new FileInputStream((File)this.payload).getChannel();
    }

    /**
     * Public and not final, so changing it after construction changes which branch a() and
     * onAdLoaded take.
     */
    public int kind;
    public final Object payload;

    @Override
    public void onAdLoaded() {
        // In both branches the pending entry's ad is put into the wrapper's loadedAds, keyed by
        // the request's placementId.
        switch (this.kind) {
            case 0: {
                i_2 pending = (i_2)this.payload;
                ((ScarAdapterWrapper)pending.d).loadedAds.put(((AdRequestInfo)pending.c).placementId, (LoadedAd)pending.b_3);
                break;
            }
            default: {
                i_2 pending = (i_2)this.payload;
                ((ScarAdapterWrapper)pending.d).loadedAds.put(((AdRequestInfo)pending.c).placementId, (LoadedAd)pending.b_3);
            }
        }
    }

}
