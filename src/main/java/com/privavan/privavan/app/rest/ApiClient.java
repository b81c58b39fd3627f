package com.privavan.privavan.app.rest;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.privavan.privavan.R;
import com.privavan.privavan.app.app.MyApplication;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The one Retrofit instance for the lyrics server. Plain-text answers ("OK" or an error text) go
 * through the scalars converter, the models through Gson, which names fields by their
 * SerializedName value.
 */
public class ApiClient {

    /** Format of Lyric.createdDate on the wire. */
    public static final String DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";

    /**
     * Built on the first getClient call. Calling createRetrofit again replaces it, for example
     * after baseUrl changes.
     */
    public static Retrofit retrofit;

    /** The server's base URL; null means the api_base_url string resource. */
    public static String baseUrl;

    /**
     * Builds the client with the given connect, read and write timeouts in seconds.
     */
    public static void createRetrofit(int connect, int read, int write) {
        // In OkHttp a timeout of 0 means no timeout at all.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(connect, TimeUnit.SECONDS)
                .readTimeout(read, TimeUnit.SECONDS)
                .writeTimeout(write, TimeUnit.SECONDS)
                .build();
        Gson gson = new GsonBuilder()
                .setDateFormat(DATE_FORMAT)
                .create();
        // Retrofit rejects a base URL whose path does not end in "/".
        String url = baseUrl != null ? baseUrl : MyApplication.appContext.getString(R.string.api_base_url);
        // Converters are tried in the order they were added. Scalars handles Call<String> as raw
        // text, and every model type falls through to Gson.
        retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(gson))
                // Callbacks on the main thread, as Retrofit does on a device; on the JVM it can't tell.
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                .build();
    }

    public static Retrofit getClient() {
        if (retrofit == null) {
            // Sets 15 seconds each for connect, read and write.
            createRetrofit(15, 15, 15);
        }
        return retrofit;
    }
}
