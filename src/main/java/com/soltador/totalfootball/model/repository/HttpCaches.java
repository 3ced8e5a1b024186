/*
 * Sets up the pieces of an OkHttp client that keeps responses in a disk cache and can fall back on
 * that cache while the device is offline. The cache is a 10 MB directory under the app's cache
 * dir. One interceptor rewrites every response so the cache stores it as fresh for two minutes.
 * Another, when no network is available, lets requests accept cached responses that are up to
 * seven days stale. A logging interceptor is also built but set to log nothing.
 */
package com.soltador.totalfootball.model.repository;

import android.util.Log;

import com.soltador.totalfootball.AppController;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

public class HttpCaches {

    private static final String TAG = HttpCaches.class.getSimpleName();

    public static HttpLoggingInterceptor createLoggingInterceptor(){

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // Level NONE means this interceptor writes nothing, even when it is added to a client.
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);

        return logging;
    }


    public static Interceptor createNetworkCacheInterceptor(){

        return chain -> {
            // The server's own Cache-Control is replaced, so every response this interceptor sees
            // is stored as fresh for two minutes from when it arrived.
            Response response = chain.proceed(chain.request());

            //re-write response header to force use of cache
            CacheControl cacheControl = new CacheControl.Builder()
                    .maxAge(2, TimeUnit.MINUTES)
                    .build();

            return response.newBuilder()
                    .header("Cache-Control", cacheControl.toString())
                    .build();
        };
    }

    public static Interceptor createOfflineCacheInterceptor(){

        return chain -> {
            Request request = chain.request();

            // Only offline requests are changed; max-stale of seven days lets the cache answer
            // with a response that expired up to seven days ago, while online requests pass
            // through untouched.
            if(!AppController.isNetworkAvailable()){

                CacheControl cacheControl = new CacheControl.Builder()
                        .maxStale(7, TimeUnit.DAYS)
                        .build();

                request = request.newBuilder()
                        .cacheControl(cacheControl)
                        .build();
            }

            return chain.proceed(request);
        };
    }

    public static Cache createHttpCache(){
        Cache cache = null;
        try {
            // On any exception the cache stays null and null is returned, so callers must handle a
            // client without a cache.
            cache = new Cache(new File(AppController.getInstance().getCacheDir(), "http-cache"),
                    10 * 1024 * 1024); // 10 MB
        } catch (Exception e) {
            Log.e(TAG, "Could not create Cache!");
        }

        return cache;
    }
}
