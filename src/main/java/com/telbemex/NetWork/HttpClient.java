package com.telbemex.NetWork;

import com.google.gson.Gson;
import com.telbemex.utils.LoginManager;
import com.telbemex.utils.ProcessingException;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * The one client of the app's API (base URL from HttpConfig). Each call returns an Observable that
 * runs the request on the io scheduler and emits the reply envelope; transport and HTTP failures go
 * to onError, a business code other than "0" arrives through onNext. The logged-in user's token is
 * sent in the "token" header.
 */
public class HttpClient {

    public static final String TOKEN_HEADER = "token";
    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private static HttpClient instance;

    private final OkHttpClient client;
    private final Gson gson = new Gson();

    private HttpClient() {
        client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .build();
    }

    public static synchronized HttpClient getInstance() {
        if (instance == null) {
            instance = new HttpClient();
        }
        return instance;
    }

    /**
     * @param path the path with its query string, starting with "/"
     */
    public Observable<ResponseData> doGet(String path) {
        return call(path, null);
    }

    /**
     * Posts the map as a JSON object.
     */
    public Observable<ResponseData> doPost(String path, Map<String, ?> params) {
        return call(path, gson.toJson(params));
    }

    public Observable<ResponseData> doPost(String path, String json) {
        return call(path, json);
    }

    /**
     * As doPost, for payment results: while the server still reports the order as being processed
     * (orderStatus "1"), the reply becomes a ProcessingException so that retryWhen asks again.
     */
    public Observable<ResponseData> doPostRetry(String path, Map<String, ?> params) {
        return doPost(path, params).flatMap(new Function<ResponseData, ObservableSource<ResponseData>>() {
            @Override
            public ObservableSource<ResponseData> apply(ResponseData reply) {
                if ("0".equals(reply.getCode()) && reply.getData() instanceof Map
                        && "1".equals(String.valueOf(((Map<?, ?>) reply.getData()).get("orderStatus")))) {
                    return Observable.error(new ProcessingException(reply.getMsg()));
                }
                return Observable.just(reply);
            }
        });
    }

    private Observable<ResponseData> call(final String path, final String json) {
        return Observable.fromCallable(new Callable<ResponseData>() {
            @Override
            public ResponseData call() throws Exception {
                // OkHttp leaves '^' (the tag search's separator) as it is, which a URI may not hold
                Request.Builder builder = new Request.Builder().url((HttpConfig.getBaseUrl() + path).replace("^", "%5E"));
                String token = token();
                if (token != null) {
                    builder.header(TOKEN_HEADER, token);
                }
                if (json != null) {
                    builder.post(RequestBody.create(JSON, json));
                }
                try (Response response = client.newCall(builder.build()).execute()) {
                    if (!response.isSuccessful() || response.body() == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    ResponseData data = gson.fromJson(response.body().string(), ResponseData.class);
                    if (data == null) {
                        throw new IOException("empty reply");
                    }
                    return data;
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * LoginManager.userInfo "token", read on every request (null when logged out).
     */
    private static String token() {
        Map<String, String> info = LoginManager.userInfo;
        return info == null ? null : info.get("token");
    }
}
