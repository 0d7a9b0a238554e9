/*
 * Thin OkHttp wrapper. A Builder gathers the URL, the tag and, for posts, a JSON body. execute
 * enqueues the request on one shared client and posts every outcome to the main thread: either the
 * body text to the callback's deliver, or an exception to onError.
 */
package com.welsalia.common.net;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * okhttp 请求：getBuilder / postStringBuilder(...).content(...).build().execute(callback)，结果在主线程回调。
 */
public class HttpBuiler {

    /**
     * One client serves every request, so connections and dispatcher threads are pooled across
     * calls.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static Builder getBuilder(String url, Object tag) {
        return new Builder(url, tag, false);
    }

    public static Builder postStringBuilder(String url, Object tag) {
        return new Builder(url, tag, true);
    }

    public static class Builder {
        private final Request.Builder request;
        private final boolean post;
        private String content = "";

        Builder(String url, Object tag, boolean post) {
            this.request = new Request.Builder().url(url).tag(tag);
            this.post = post;
        }

        public Builder content(String content) {
            this.content = content;
            return this;
        }

        public Builder build() {
            if (post) {
                // Only build attaches the body, so a post builder that skips build goes out as a
                // GET, the Request.Builder default.
                request.post(RequestBody.create(MediaType.get("application/json; charset=utf-8"), content));
            }
            return this;
        }

        public void execute(GenericsCallback<?> callback) {
            client.newCall(request.build()).enqueue(new Callback() {
                @Override
                public void onFailure(@NonNull Call call, @NonNull IOException e) {
                    mainHandler.post(() -> callback.onError(call, e, 0));
                }

                @Override
                public void onResponse(@NonNull Call call, @NonNull Response response) {
                    try {
                        // Any status outside 200–299 becomes an IOException, so it reaches onError
                        // just like a network failure.
                        if (!response.isSuccessful()) {
                            throw new IOException("HTTP " + response.code());
                        }
                        // The body is read here on OkHttp's thread and only the finished string is
                        // posted, because finally closes the response before the posted code runs.
                        String body = response.body().string();
                        mainHandler.post(() -> callback.deliver(call, body));
                    } catch (IOException e) {
                        mainHandler.post(() -> callback.onError(call, e, 0));
                    } finally {
                        response.close();
                    }
                }
            });
        }
    }
}
