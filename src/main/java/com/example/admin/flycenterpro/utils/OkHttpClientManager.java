package com.example.admin.flycenterpro.utils;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.internal.$Gson$Types;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.TimeUnit;

/**
 * Asynchronous HTTP on one shared OkHttp client. The request runs on OkHttp's threads; the
 * callback always runs on the main thread, so it may touch views. A reply with a non-2xx status,
 * a network failure or a body that cannot be converted reaches onError; a 2xx body reaches
 * onResponse (as the String itself for ResultCallback&lt;String&gt;, else converted with Gson).
 */
public class OkHttpClientManager {

    private static final MediaType FORM = MediaType.parse("application/x-www-form-urlencoded; charset=utf-8");

    private static OkHttpClientManager mInstance;

    private OkHttpClient mOkHttpClient;
    private Gson mGson;

    private OkHttpClientManager() {
        mOkHttpClient = new OkHttpClient();
        mOkHttpClient.setConnectTimeout(15, TimeUnit.SECONDS);
        mOkHttpClient.setReadTimeout(30, TimeUnit.SECONDS);
        mOkHttpClient.setWriteTimeout(30, TimeUnit.SECONDS);
        mGson = new Gson();
    }

    private static synchronized OkHttpClientManager getInstance() {
        if (mInstance == null) {
            mInstance = new OkHttpClientManager();
        }
        return mInstance;
    }

    /**
     * GET url; the query string is part of url.
     */
    public static void getAsyn(String url, ResultCallback<?> callback) {
        OkHttpClientManager manager = getInstance();
        Request request;
        try {
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            // A url OkHttp cannot read (e.g. no http/https scheme) is reported like a failed call.
            manager.sendFailedCallback(new Request.Builder().url("http://invalid.invalid/").build(), e, callback);
            return;
        }
        manager.deliverResult(callback, request);
    }

    /**
     * POST url with an empty form body; any parameters are in the query string of url.
     */
    public static void postAsyn(String url, ResultCallback<?> callback) {
        OkHttpClientManager manager = getInstance();
        Request request;
        try {
            request = new Request.Builder().url(url).post(RequestBody.create(FORM, "")).build();
        } catch (IllegalArgumentException e) {
            manager.sendFailedCallback(new Request.Builder().url("http://invalid.invalid/").build(), e, callback);
            return;
        }
        manager.deliverResult(callback, request);
    }

    private void deliverResult(final ResultCallback<?> callback, final Request request) {
        mOkHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Request failedRequest, IOException e) {
                sendFailedCallback(failedRequest, e, callback);
            }

            @Override
            public void onResponse(Response response) {
                try {
                    String body = response.body().string();
                    if (!response.isSuccessful()) {
                        sendFailedCallback(request, new IOException("HTTP " + response.code() + " for " + request.urlString()), callback);
                        return;
                    }
                    if (callback == null || callback.mType == String.class) {
                        sendSuccessResultCallback(body, callback);
                    } else {
                        Object result = mGson.fromJson(body, callback.mType);
                        sendSuccessResultCallback(result, callback);
                    }
                } catch (IOException e) {
                    sendFailedCallback(request, e, callback);
                } catch (com.google.gson.JsonParseException e) {
                    sendFailedCallback(request, e, callback);
                }
            }
        });
    }

    private void sendFailedCallback(final Request request, final Exception e, final ResultCallback<?> callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onError(request, e);
            }
        });
    }

    private void sendSuccessResultCallback(final Object object, final ResultCallback<?> callback) {
        if (callback == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.deliver(object);
            }
        });
    }

    /**
     * The result of one call, on the main thread.
     */
    public static abstract class ResultCallback<T> {

        final Type mType;

        public ResultCallback() {
            mType = getSuperclassTypeParameter(getClass());
        }

        static Type getSuperclassTypeParameter(Class<?> subclass) {
            Type superclass = subclass.getGenericSuperclass();
            if (superclass instanceof ParameterizedType) {
                ParameterizedType parameterized = (ParameterizedType) superclass;
                return $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
            }
            // A raw subclass gets the body as a String.
            return String.class;
        }

        @SuppressWarnings("unchecked")
        void deliver(Object result) {
            onResponse((T) result);
        }

        public abstract void onError(Request request, Exception e);

        public abstract void onResponse(T response);
    }
}
