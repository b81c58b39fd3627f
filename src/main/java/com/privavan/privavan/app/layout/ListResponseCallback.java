package com.privavan.privavan.app.layout;

import java.util.List;

import ui.artists.ArtistAdapter;
import cache.ArtistCache;
import com.privavan.privavan.app.model.Artist;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * In charge of processing any successful or failed web queries for getting artists
 */
public final class ListResponseCallback implements Callback<List<Artist>>
{
    public final ArtistsFragment fragment;
    public ListResponseCallback(final ArtistsFragment fragment)
    {
        this.fragment = fragment;
    }
    @Override
    public void onResponse(final Call<List<Artist>> call, final Response<List<Artist>> response)
    {
        // A non-2xx response leaves the list, adapter and cache as they were, but still ends
        // loading.
        if(response.isSuccessful())
        {
            fragment.artists = response.body();

            // Create an adapter for the RecyclerView
            // The adapter and the cache hold the same list reference.
            fragment.adapter = new ArtistAdapter(fragment.artists, fragment.gridView, fragment.clickHandler, false);
            fragment.recyclerView.setAdapter(fragment.adapter);
            // Save the artist list
            ArtistCache.instance.artists = fragment.artists;
        }

        // Runs on both paths so the loading state never stays on.
        fragment.stopLoading(true);

    }
    @Override
    public void onFailure(final Call<List<Artist> > call, final Throwable t)
    {

        // t.getMessage() may be null, which is appended as "null".
        fragment.notifier.showSnackbar(fragment.coordinatorLayout,
                "An error has occurred, please try again! " + t.getMessage());

        fragment.stopLoading(true);
    }
}
