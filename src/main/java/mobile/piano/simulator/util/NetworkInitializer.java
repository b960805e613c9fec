/*
 * Builds an OkHttpClient with a file-backed cookie jar under the external cache directory and
 * ten-second connect, read and write timeouts. It then passes that client, a second cache
 * directory and further settings to the h package classes.
 */
package mobile.piano.simulator.util;

import android.app.Application;

import h.e_2;
import h.f.i.p;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class NetworkInitializer {
    public static void init(Application application) {
        // getExternalCacheDir can return null; File with a null parent then treats the name as a
        // relative path.
        File cacheFile = new File(application.getExternalCacheDir(), "RxHttpCookie");
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .cookieJar(new h.f.e.a(cacheFile))
                .connectTimeout(10, TimeUnit.SECONDS)
                .readTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .build();
        p.m(okHttpClient);
        p.p(true, true);
        e_2.h(new File(application.getExternalCacheDir(), "RxHttpCache"), 100000, h.f.b.b.REQUEST_NETWORK_FAILED_READ_CACHE);
        e_2.j("time");
    }
}
