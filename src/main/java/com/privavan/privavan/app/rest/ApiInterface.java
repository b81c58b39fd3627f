package com.privavan.privavan.app.rest;

import com.google.gson.JsonObject;
import com.privavan.privavan.app.model.Advert;
import com.privavan.privavan.app.model.Artist;
import com.privavan.privavan.app.model.Biography;
import com.privavan.privavan.app.model.Lyric;
import com.privavan.privavan.app.model.PaginatedLyric;

import java.util.List;

import request.RequestParams;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * The lyrics server's calls. Paths are relative to ApiClient's base URL. The form posts answer
 * with plain text: "OK" on success, otherwise the reason.
 */
public interface ApiInterface {

    /** Registers the push token; the body holds deviceId, regId and clientGuid. */
    @POST("api/Devices")
    Call<String> registerDevice(@Body JsonObject params);

    /**
     * Paths have no leading slash, so they extend the base URL's path instead of replacing it. For
     * example, getLyric(42) requests api/Lyrics/42.
     */
    @GET("api/Lyrics/{id}")
    Call<Lyric> getLyric(@Path("id") int id);

    /**
     * Returns one Advert object, not a list.
     */
    @GET("api/Adverts")
    Call<Advert> getAdverts();

    /** One page of all lyrics, newest first; offset counts pages, not lyrics. */
    @GET("api/Lyrics")
    Call<PaginatedLyric> getAllLyrics(@Query("pageSize") int pageSize, @Query("offset") int offset);

    @GET("api/Artists")
    Call<List<Artist>> getArtists();

    /**
     * artistId fills the {id} segment of the path.
     */
    @GET("api/Artists/{id}/Biography")
    Call<Biography> getBiography(@Path("id") int artistId);

    /** Lyrics whose Dari or English name contains the text. */
    @GET("api/Lyrics/AutoComplete")
    Call<List<Lyric>> autoComplete(@Query("text") String text);

    /**
     * Takes no page arguments, unlike getAllLyrics.
     */
    @GET("api/Artists/{id}/Lyrics")
    Call<PaginatedLyric> getLyricsByArtist(@Path("id") int artistId);

    /**
     * The RequestParams body goes through Gson, since the scalars converter only handles strings
     * and primitives.
     */
    @POST("api/Lyrics/Submit")
    Call<String> submitLyric(@Body RequestParams params);

    @POST("api/Lyrics/Correction")
    Call<String> submitCorrection(@Body RequestParams params);

    @POST("api/Biographies/Correction")
    Call<String> submitBioCorrection(@Body RequestParams params);

    /** The contact form: name, email and message. */
    @POST("api/Enquiries")
    Call<String> submitEnquiry(@Body RequestParams params);
}
