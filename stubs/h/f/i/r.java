/*
 * Stand-in for RxHttp's form request (RxHttp is not served by any registry): sends the params as a
 * form POST through OkHttp and parses the JSON answer with Gson, delivered as an RxJava
 * Observable on the main thread. With the cache that e_2 sets, a failed request is answered from
 * the stored answer of the same request, if there is one.
 */
package h.f.i;

import android.util.Log;

import com.google.gson.Gson;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.util.Map;

import h.e_2;
import okhttp3.FormBody;
import okhttp3.Request;
import okhttp3.Response;

public class r extends p {

    r(String path) {
        super(path);
    }

    /** The answer parsed into the given class. */
    public <T> Observable<T> b(Class<T> type) {
        return Observable.fromCallable(() -> new Gson().fromJson(execute(), type))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    private String execute() throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> param : params.entrySet()) {
            form.add(param.getKey(), String.valueOf(param.getValue()));
        }
        Request request = new Request.Builder().url(url).post(form.build()).build();
        String cacheKey = e_2.cacheKey(url, params);
        if (debug) {
            Log.d("RxHttp", "POST " + url + " " + params);
        }
        try (Response response = client.newCall(request).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " for " + url);
            }
            String body = response.body().string();
            e_2.store(cacheKey, body);
            return body;
        } catch (IOException e) {
            String cached = e_2.load(cacheKey);
            if (cached == null) {
                throw e;
            }
            return cached;
        }
    }
}
