/*
 * Hands out Retrofit clients that all share one OkHttpClient, convert bodies with Gson and
 * subscribe Rx calls on the io scheduler. getRetrofit caches one client for the base address.
 * createRetrofit builds a fresh one for any address and moves it onto the scheme, host and port of
 * api.base.url when that property is set.
 */
package app.base.core;

import android.app.Application;

import io.reactivex.schedulers.Schedulers;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The application base; also builds the Retrofit clients. The server address is the system
 * property api.base.url (default https://api.service.example/).
 */
public class BaseApplication extends Application {
    private static final OkHttpClient client = new OkHttpClient();
    private static Retrofit retrofit;

    /** Cached; built again only when api.base.url has changed since. */
    public static synchronized Retrofit getRetrofit() {
        String url = System.getProperty("api.base.url", "https://api.service.example/");
        // Both sides are parsed into HttpUrl, so the comparison is between parsed addresses rather
        // than raw strings. With the property set, createRetrofit gives back that same address, so
        // the cached client keeps matching.
        if (retrofit == null || !retrofit.baseUrl().equals(HttpUrl.get(url))) {
            retrofit = createRetrofit(url);
        }
        return retrofit;
    }

    /** Keeps the path of url; scheme, host and port come from api.base.url when it is set. */
    public static Retrofit createRetrofit(String url) {
        HttpUrl target = HttpUrl.get(url);
        String base = System.getProperty("api.base.url");
        if (base != null) {
            HttpUrl root = HttpUrl.get(base);
            // Only the path of url survives: a url whose path is /v2/ keeps /v2/ under the
            // property's scheme, host and port. root.port() gives the scheme's default port when
            // none is written. The path must end in a slash, since Retrofit rejects any other base
            // address.
            target = target.newBuilder().scheme(root.scheme()).host(root.host()).port(root.port()).build();
        }
        return new Retrofit.Builder().baseUrl(target).client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
                .build();
    }
}
