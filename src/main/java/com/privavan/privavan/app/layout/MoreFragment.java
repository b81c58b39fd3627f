/*
 * Shows a menu of cards, each of which hands its click to a MoreItemClickListener carrying this
 * fragment and an index from 0 to 6. The remove-ads card is hidden once ads have been removed.
 * Like the favourites screen, it loads an interstitial only while ads are on and reloads after an
 * ad is hidden or fails to display. After a failed load it posts a delayed ActionRunnable whose
 * wait doubles per consecutive failure. showInterstitialIfReady shows the ad only when one is
 * loaded and ads are still on.
 */
package com.privavan.privavan.app.layout;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.privavan.privavan.R;
import com.privavan.privavan.app.app.MyApplication;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import java.util.concurrent.TimeUnit;

public class MoreFragment extends Fragment implements MaxAdListener {
    public ArtistFragmentListener listener;
    public MaxInterstitialAd interstitialAd;
    public int failedAdAttempts = 0;
    public static final int DEFAULT_POSITION = 0;

    public CardView card_view_removeAds;

    public MoreFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);

        // The host must implement ArtistFragmentListener, and any other context throws;
        // onViewCreated also casts it to MainActivity, so the host must be that class too.
        if (context instanceof ArtistFragmentListener) {
            listener = (ArtistFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override public void onDetach() {
        super.onDetach();
        // Cleared on detach so no host reference is kept.
        listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view;
        view = inflater.inflate(R.layout.fragment_more, container, false);

        // With ads removed, interstitialAd stays null, which showInterstitialIfReady checks before
        // using it.
        if (!MyApplication.getInstance().getPrefs().isAdRemoved()) {
            interstitialAd = new MaxInterstitialAd("YOUR_AD_UNIT_ID", getActivity());
            interstitialAd.setListener(this);
            interstitialAd.loadAd();
        }

        CardView card_view_all_poets = view.findViewById(R.id.card_view_all_bios);
        CardView card_view_submitLyric = view.findViewById(R.id.card_view_submit_lyric);
        CardView card_view_contactUs = view.findViewById(R.id.card_view_contact_us);
        CardView card_view_share = view.findViewById(R.id.card_view_share);
        CardView card_view_settings = view.findViewById(R.id.card_view_settings);
        CardView card_view_help = view.findViewById(R.id.card_view_help);
        card_view_removeAds = view.findViewById(R.id.card_view_remove_advertisement);
        // Every card shares the same listener class and differs only by the index passed with this
        // fragment.
        card_view_all_poets.setOnClickListener(new MoreItemClickListener(this, 0));
        card_view_submitLyric.setOnClickListener(new MoreItemClickListener(this, 1));
        card_view_contactUs.setOnClickListener(new MoreItemClickListener(this, 2));
        card_view_share.setOnClickListener(new MoreItemClickListener(this, 3));
        card_view_settings.setOnClickListener(new MoreItemClickListener(this, 4));
        card_view_help.setOnClickListener(new MoreItemClickListener(this, 5));
        card_view_removeAds.setOnClickListener(new MoreItemClickListener(this, 6));
        // Only the card's visibility changes; its click listener is still set.
        if (MyApplication.getInstance().getPrefs().isAdRemoved()) {
            card_view_removeAds.setVisibility(View.GONE);
        }

        return view;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (listener != null) {
            ((MainActivity) listener).collapseToolbar();
        }
    }
    /**
     * The ad-removed flag is checked again because handleAckResult can set it after the
     * interstitial was created and loaded.
     */
    public static void showInterstitialIfReady(MoreFragment moreFragment) {
        if(moreFragment.interstitialAd != null && moreFragment.interstitialAd.isReady() && !MyApplication.getInstance().getPrefs().isAdRemoved()) {
            moreFragment.interstitialAd.showAd();
        }
    }

    @Override public void onAdLoaded(final MaxAd ad) {
        // Resets the backoff exponent after a success.
        failedAdAttempts = 0;
    }

    @Override public void onAdLoadFailed(final String adUnitId, final MaxError error) {
        // Uses the same schedule as the favourites screen, 2, 4, 8 seconds and so on up to the cap
        // from the sixth failure, but posts ActionRunnable with 9 instead of 4.
        failedAdAttempts++;
        // Retry with exponential backoff, capped at 64 seconds.
        long delayMillis = TimeUnit.SECONDS.toMillis(
                (long) Math.pow(2, Math.min(6, failedAdAttempts))
        );
        new android.os.Handler(Looper.getMainLooper()).postDelayed(new ActionRunnable(this, 9),
                delayMillis);
    }

    @Override public void onAdDisplayed(final MaxAd ad) {
    }


    @Override public void onAdHidden(MaxAd ad) {
        // After the current MAX ad is hidden, the app calls loadAd to retrieve another ad.
        interstitialAd.loadAd();
    }

    @Override public void onAdClicked(final MaxAd ad) {
    }

    /**
     * Display failures also request a new ad.
     */
    @Override public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
        interstitialAd.loadAd();
    }
}
