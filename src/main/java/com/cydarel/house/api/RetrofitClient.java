/*
 * Keeps one Retrofit ApiService for the app's server and rebuilds it whenever the resolved address
 * changes. Every call passes through an OkHttp interceptor that merges the signed-in user's uid
 * and token into form posts and checks each answer's JSON envelope. The cached service and its
 * address are shared static state, guarded by synchronizing getTestService.
 */
package com.cydarel.house.api;

import com.cydarel.house.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.softgarden.baselibrary.BaseApplication;
import com.softgarden.baselibrary.utils.SPUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's server. Its address is the setting server_url, or server_url_test while the test
 * server is switched on (SPUtil.isDebug()); the system property house.server overrides both.
 */
public class RetrofitClient {
    private static String baseUrl;
    private static ApiService service;

    public static String serverUrl() {
        String url = System.getProperty("house.server");
        // Resolved fresh on every call, so turning the test server on or off takes effect the next
        // time getTestService runs.
        return url != null ? url : BaseApplication.getInstance().getString(SPUtil.isDebug() ? R.string.server_url_test : R.string.server_url);
    }

    public static synchronized ApiService getTestService() {
        String url = serverUrl();
        // Comparing against the address the cached service was built for makes a changed address
        // rebuild both client and service instead of reusing the old base URL.
        if (service == null || !url.equals(baseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(RetrofitClient::intercept)
                    .build();
            service = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
            baseUrl = url;
        }
        return service;
    }

    /**
     * Adds the common fields to a form request, and turns a refused answer ("error": true) into
     * an ApiException with the server's message.
     */
    private static Response intercept(okhttp3.Interceptor.Chain chain) throws IOException {
        Request request = chain.request();
        if (request.body() instanceof FormBody) {
            FormBody form = (FormBody) request.body();
            Map<String, String> fields = new HashMap<>();
            // These are the names the caller already sent, so a common field never overrides them.
            // For example, a form that already has uid keeps its own value and only gets token
            // added.
            for (int i = 0; i < form.size(); i++) fields.put(form.name(i), form.value(i));
            // Starting from an empty map means common holds only uid and token, or nothing when no
            // login is saved.
            Map<String, String> common = ComonParameterUtiles.getStringStringMap(new HashMap<String, String>());
            FormBody.Builder builder = new FormBody.Builder();
            for (int i = 0; i < form.size(); i++) builder.add(form.name(i), form.value(i));
            for (Map.Entry<String, String> e : common.entrySet()) {
                if (!fields.containsKey(e.getKey())) builder.add(e.getKey(), e.getValue());
            }
            // Only form bodies are rebuilt, as a POST; any other body passes through unchanged.
            request = request.newBuilder().post(builder.build()).build();
        }
        Response response = chain.proceed(request);
        ResponseBody body = response.body();
        if (body == null) return response;
        MediaType type = body.contentType();
        // string() consumes the body, so the text is wrapped in a new body at the end for the Gson
        // converter to read again.
        String text = body.string();
        try {
            JsonObject json = new JsonParser().parse(text).getAsJsonObject();
            if (json.has("error") && json.get("error").getAsBoolean()) {
                throw new ApiException(json.has("msg") ? json.get("msg").getAsString() : "请求失败");
            }
        } catch (IllegalStateException | com.google.gson.JsonParseException e) {
            // not an envelope: the converter reports it
        }
        // The original content type is kept so the converter sees the answer as it arrived.
        return response.newBuilder().body(ResponseBody.create(type, text)).build();
    }
}
