/*
 * Lists the favourite artists stored in the local database in a RecyclerView that switches between
 * a two-column grid and a single list, and narrows the list by the action-bar search text.
 * onCreateView wires the views and, unless ads were removed, starts loading an interstitial. It
 * then either rebuilds the adapter from the artists this instance still holds or calls
 * loadFavArtists while the window ignores touches. filterText and isGridView are shared by the
 * search listener, the layout toggle, the menu setup and saved state, so a search survives a
 * layout switch or recreation. A failed ad load posts a delayed ActionRunnable whose wait doubles
 * with each consecutive failure.
 */
package com.privavan.privavan.app.layout;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.privavan.privavan.R;
import com.privavan.privavan.app.app.MyApplication;
import com.privavan.privavan.app.common.AppCompatPreferenceActivity;
import com.privavan.privavan.app.common.Notifier;
import com.privavan.privavan.app.model.Artist;
import com.privavan.privavan.app.model.Lyric;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.gson.reflect.TypeToken;
import com.safedk.android.utils.Logger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import ui.artists.ArtistAdapter;
import app.db.FavouriteArtist;
import app.db.LyricsDatabaseHelper;
import com.google.android.material.snackbar.Snackbar;
import app.common.MultiTagAdapter;
import util.AppUtils;

public class FavoriteArtistsFragment extends Fragment implements SearchView.OnQueryTextListener
        , MaxAdListener {
    /**
     * Null until a load finds at least one row. It is not written to the saved-state bundle, so it
     * is present only when this same instance rebuilds its view.
     */
    public ArrayList<Artist> artists;
    /**
     * Current search text, set on each query change once an adapter exists and reapplied after
     * layout switches and recreation.
     */
    public String filterText;
    public MultiTagAdapter artistListener;
    public ArtistAdapter adapter;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefreshLayout;
    public SearchView searchView;
    public ArtistFragmentListener listener;
    public MaxInterstitialAd interstitialAd;
    /**
     * Counts consecutive failed interstitial loads; a successful load resets it to 0, and it
     * serves as the backoff exponent.
     */
    public int failedAdAttempts = 0;

    public boolean isGridView = true;
    /**
     * Typed as LinearLayoutManager so it can hold either mode, since GridLayoutManager extends it.
     */
    public LinearLayoutManager layoutManager;

    public CoordinatorLayout coordinatorLayout;
    public LyricsDatabaseHelper databaseHelper;
    public Notifier notifier;
    public static final int DEFAULT_STATE = 0;

    /**
     * Does nothing for a null intent. Otherwise exceptions from startActivity, such as
     * ActivityNotFoundException, reach the caller, and the rate-app branch relies on this.
     */
    public static void startActivitySafely(Fragment fragment, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }

    public FavoriteArtistsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, the fragment's onCreateOptionsMenu and onOptionsItemSelected are never
        // called.
        setHasOptionsMenu(true);
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);

        // The host must implement ArtistFragmentListener; any other context throws, so listener is
        // non-null between attach and detach.
        if (context instanceof ArtistFragmentListener) {
            listener = (ArtistFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override public void onDetach() {
        super.onDetach();
        // Dropped so the detached fragment keeps no reference to the host; onViewCreated checks
        // for null.
        listener = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fav_artists, container, false);

        // When ads are removed, interstitialAd stays null and no ad listener is registered, so
        // none of the ad callbacks below fire.
        if (!MyApplication.getInstance().getPrefs().isAdRemoved()) {
            interstitialAd = new MaxInterstitialAd("YOUR_AD_UNIT_ID", getActivity());
            interstitialAd.setListener(this);
            interstitialAd.loadAd();
        }
        // Looked up in the activity, not in this fragment's view, so snackbars anchor to the
        // activity's main content.
        coordinatorLayout = getActivity().findViewById(R.id.main_content);
        databaseHelper = new LyricsDatabaseHelper(getActivity());
        notifier = new Notifier();
        swipeRefreshLayout = view.findViewById(R.id.activity_postmessage_swipe_refresh_layout);

        // Pull-to-refresh is turned off; the layout's spinner serves only as a loading indicator
        // driven from code.
        swipeRefreshLayout.setOnRefreshListener(null);
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setEnabled(false);

        artistListener = new MultiTagAdapter(this, 5);

        recyclerView = view.findViewById(R.id.recycler_view);
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setLayoutManager(layoutManager );
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Both conditions must hold. A bundle with artists still null, as when the fragment object
        // was recreated, falls through to a fresh database load.
        if (savedInstanceState != null && artists != null) {
            isGridView = savedInstanceState.getBoolean("isGridView");
            adapter = new ArtistAdapter(artists, isGridView, artistListener, false);
            recyclerView.setAdapter(adapter);
            // Only a non-empty saved filter is kept; onCreateOptionsMenu later puts it back into
            // the search view, which reapplies it.
            if (savedInstanceState.getString("filterText") != null && savedInstanceState.getString("filterText").length()>0) {
                filterText = savedInstanceState.getString("filterText");
            }
        } else {
            // Shows the spinner and makes the whole window untouchable. loadFavArtists runs
            // synchronously on this thread and lifts both at its end.
            swipeRefreshLayout.setRefreshing(true);
            if (isAdded()) {
                getActivity().getWindow().setFlags(
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
            loadFavArtists();

        }
        return view;
    }


    /**
     * Rebuilds the list from every stored favourite row. Example: 3 rows give a new 3-item list
     * and a new adapter. 0 rows show a snackbar and, if an earlier list exists, empty it in place
     * so the current adapter redraws blank. Either way it ends by stopping the spinner and
     * restoring touch.
     */
    public void loadFavArtists() {
        ArrayList<FavouriteArtist> favourites = databaseHelper.getArtists();
        if (favourites.size() > 0) {
            artists = new ArrayList<>();

            for (FavouriteArtist artistModel: favourites) {
                Artist artist = new Artist();
                artist.setId(artistModel.id);
                artist.setNameDari(artistModel.artistNameDari);
                artist.setNameEnglish(artistModel.artistName);
                artist.setNumOfLyrics(artistModel.numberOfLyrics);
                String json = artistModel.json;
                // The anonymous TypeToken subclass carries the generic ArrayList<Lyric> type, so
                // Gson builds Lyric objects from the stored JSON.
                Type type = new TypeToken<ArrayList<Lyric>>() {}.getType();
                ArrayList<Lyric> lyrics = AppUtils.getGson().fromJson(json, type);
                artist.setLyrics(lyrics);
                artists.add(artist);
            }
            adapter = new ArtistAdapter(artists, isGridView, artistListener, false);
            recyclerView.setAdapter(adapter);
        } else {
            notifier.showSnackbar(coordinatorLayout, "Favourite artists were not found");
            // artists and adapter are assigned together throughout this class, so adapter is
            // non-null whenever artists is.
            if (artists != null) {
                artists.clear();
                adapter.notifyDataSetChanged();
            }
        }

        swipeRefreshLayout.setRefreshing(false);
        if (isAdded()) {
            getActivity().getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Inflated through the activity's MenuInflater rather than the one passed in.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater){
        super.onCreateOptionsMenu(menu, menuInflater);

        // Inflate the menu; this adds items to the action bar if it is present.
        getActivity().getMenuInflater().inflate(R.menu.main, menu);

        MenuItem item = menu.findItem(R.id.action_search);
        searchView = (SearchView) item.getActionView();
        searchView.setOnQueryTextListener(this);
        // Restores a saved search. Expanding the item and calling setQuery makes the SearchView
        // report the text to onQueryTextChange, which filters the adapter; clearFocus keeps the
        // keyboard closed.
        if(filterText != null && !filterText.isEmpty()) {
            item.expandActionView();
            searchView.setIconified(true);
            searchView.setQuery(filterText, true);
            searchView.clearFocus();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // With no adapter yet, isGridView and the RecyclerView's manager change, so a later load
        // shows the new mode.
        if (id == R.id.action_change_layout) {
            isGridView = !isGridView;
            if(isGridView) {
                layoutManager = new GridLayoutManager(getActivity(), 2);
            } else {
                layoutManager = new LinearLayoutManager(getActivity());
            }
            recyclerView.setLayoutManager(layoutManager);
            if (adapter == null) {
                return false;
            }
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            // A fresh adapter is built because the item layout depends on isGridView; it keeps
            // the search's filter.
            adapter = new ArtistAdapter(artists, isGridView, artistListener, false);
            recyclerView.setAdapter(adapter);
            // Reapplies the current search on the new adapter; a null filterText leaves the full
            // list.
            if (filterText != null) {
                adapter.filter.filter(filterText);
            }
            return true;
        } else if(id == R.id.action_settings) {
            startActivitySafely(this, new Intent(getActivity(),
                    AppCompatPreferenceActivity.class));
            return true;
        }else if(id == R.id.action_rateApp) {
            // The market scheme targets an installed store app. If none handles it, the
            // ActivityNotFoundException leads to the web page below.
            Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            // NO_HISTORY keeps the store screen off the back stack once the user leaves it, and
            // NEW_DOCUMENT with MULTIPLE_TASK opens it in its own task.
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
            try {
                startActivitySafely(this, goToMarket);
            } catch (ActivityNotFoundException e) {
                startActivitySafely(this, new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getActivity().getPackageName())));
            }
            return true;
        }
        // Any other item, including the search item, goes to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The listener is cast to MainActivity, so the host must be a MainActivity as well as an
        // ArtistFragmentListener.
        if (listener != null) {
            ((MainActivity) listener).collapseToolbar();
        }
    }

    /**
     * If the fragment pauses mid-load, the spinner and the untouchable-window flag are cleared so
     * the activity stays usable.
     */
    public void onPause() {
        super.onPause();

        swipeRefreshLayout.setRefreshing(false);
        if (isAdded()) {
            getActivity().getWindow().clearFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
        // The snackbar held by notifier, if any, is dismissed so it does not linger after leaving.
        Snackbar snackbar = notifier.snackbar;
        if (snackbar != null) {
            snackbar.dismiss();
        }

    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Typing before a list is loaded is ignored and not recorded in filterText.
        if (adapter == null)
            return false;
        filterText = newText;
        adapter.filter.filter(newText);
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Submit does nothing extra, because filtering already runs on each text change.
        return false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the layout mode and the search text are saved; the artist list is either kept in
        // memory or reloaded.
        outState.putBoolean("isGridView", isGridView);
        outState.putString("filterText", filterText);
    }

    @Override public void onAdLoaded(final MaxAd ad) {
        // The next failure starts again from the shortest wait.
        failedAdAttempts = 0;
    }

    @Override public void onAdLoadFailed(final String adUnitId, final MaxError error) {
        // Example: failures 1, 2 and 3 wait 2, 4 and 8 seconds; from the sixth failure on, the
        // exponent stays at 6.
        failedAdAttempts++;
        // Retry with exponential backoff, capped at 64 seconds.
        long delayMillis = TimeUnit.SECONDS.toMillis(
                (long) Math.pow(2, Math.min(6, failedAdAttempts))
        );
        // Posted on the main looper, so the ActionRunnable runs on the UI thread after the delay.
        new android.os.Handler(Looper.getMainLooper()).postDelayed(
                new ActionRunnable(this, 4),
                delayMillis
        );
    }

    @Override public void onAdDisplayed(final MaxAd ad) {
    }


    @Override public void onAdHidden(MaxAd ad) {
        // After the current MAX ad is hidden, the app calls loadAd to retrieve another ad.
        interstitialAd.loadAd();
    }

    @Override public void onAdClicked(final MaxAd ad) {
    }

    @Override public void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
        // A failed display also triggers a fresh load, as a hidden ad does.
        interstitialAd.loadAd();
    }
}
