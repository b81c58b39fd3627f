/*
 * Wraps a scar adapter for the parent h_2 in one of two ways. Without a string it builds a g_2 and
 * a DefaultCollector over it; with a string it builds a ScarHandler from ScarParams and a
 * ScarCollector over that handler.
 */
package ads.scarwrap;

import com.bumptech.glide.g_2;
import com.unity3d.scar.adapter.common.c_2;
import com.unity3d.scar.adapter.common.h_2;

import defaultcollector.DefaultCollector;
import scarcollector.ScarCollector;
import scarhandler.ScarHandler;
import scarparams.ScarParams;

public final class ScarAdapterWrapper extends h_2 {

    public final Object delegate;
    /**
     * Records which constructor ran, so the runtime type of delegate follows from it: 0 means a
     * g_2, and 1 means a ScarHandler.
     */
    public final int kind;

    public ScarAdapterWrapper(c_2 scarAdapter) {
        super(scarAdapter);
        this.kind = 0;
        g_2 adapter = new g_2(3);
        this.delegate = adapter;
        // The inherited field a must be assigned after super returns, because it wraps the
        // delegate created just above.
        this.a = new DefaultCollector(adapter);
    }

    public ScarAdapterWrapper(c_2 scarAdapter, String str) {
        super(scarAdapter);
        this.kind = 1;
        ScarHandler scarInterstitialAdapterHandler = new ScarHandler(new ScarParams(str));
        this.delegate = scarInterstitialAdapterHandler;
        this.a = new ScarCollector(scarInterstitialAdapterHandler);
    }
}
