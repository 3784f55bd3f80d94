/*
 * Holds a lazily created singleton that owns two OkHttp clients and a default Retrofit instance,
 * and builds Retrofit services from them. The short-timeout client allows 5 s for call, connect,
 * read and write, and uses SystemDns and HeaderInterceptor. It backs the default Retrofit,
 * createService, createGsonService and createScalarsService. The long-timeout client allows 20 s
 * and uses SystemDns but no HeaderInterceptor; it backs createLongTimeoutGsonService. Every base
 * URL passes through baseUrl, which can send all traffic to the server named in the chat.server
 * system property.
 */
package com.mg.base.http.http;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitClient {
    private final String tag = RetrofitClient.class.getSimpleName();
    /**
     * The setting: a system property holding scheme, host and port (e.g. http://127.0.0.1:8089)
     * that every base URL is sent to, path kept. Unset, the code's own URLs stand.
     */
    public static final String SERVER_PROPERTY = "chat.server";
    private static final int SHORT_TIMEOUT_SECONDS = 5;
    private static final int LONG_TIMEOUT_SECONDS = 20;
    private final Retrofit retrofit;
    private OkHttpClient shortTimeoutClient;
    private OkHttpClient longTimeoutClient;

    /**
     * The holder class delays construction until the first call, and class initialization ensures
     * it happens only once across threads.
     */
    public static RetrofitClient getInstance() {
        return ClientHolder.INSTANCE;
    }

    /**
     * Services made here use the fixed default base URL and the short-timeout client.
     */
    public <T> T createService(Class<T> clazz) {
        return retrofit.create(clazz);
    }

    /**
     * 使用较长超时的客户端创建gson解析的service
     */
    public <T> T createLongTimeoutGsonService(String url, Class<T> clazz) {
        // Each call builds a new Retrofit; only the OkHttp client is shared between them.
        OkHttpClient client = longTimeoutClient;
        Retrofit.Builder builder = new Retrofit.Builder()
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        return builder.baseUrl(baseUrl(url)).build().create(clazz);
    }

    /**
     * 创建没有gson解析的service
     */
    public <T> T createScalarsService(String url, Class<T> clazz) {
        OkHttpClient client = shortTimeoutClient;
        Retrofit.Builder builder = new Retrofit.Builder()
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create());
        return builder.baseUrl(baseUrl(url)).build().create(clazz);
    }

    /**
     * 创建指定地址、gson解析的service
     */
    public <T> T createGsonService(String url, Class<T> clazz) {
        OkHttpClient client = shortTimeoutClient;
        Retrofit.Builder builder = new Retrofit.Builder()
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        return builder.baseUrl(baseUrl(url)).build().create(clazz);
    }


    private RetrofitClient() {
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // With level NONE the logging interceptor lets traffic pass without writing anything.
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        httpClientBuilder.addInterceptor(httpLoggingInterceptor)
                .callTimeout(SHORT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .connectTimeout(SHORT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(SHORT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(SHORT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .dns(SystemDns.getInstance())
                .addNetworkInterceptor(new HeaderInterceptor());
        shortTimeoutClient = httpClientBuilder.build();
        Retrofit.Builder builder = new Retrofit.Builder()
                .client(shortTimeoutClient)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create());
        retrofit = builder.baseUrl(baseUrl("https://api.example")).build();


        // This builder shares the logging interceptor object with the short client and leaves out
        // HeaderInterceptor.
        OkHttpClient.Builder httpClientBuilder1 = new OkHttpClient.Builder();
        httpClientBuilder1.addInterceptor(httpLoggingInterceptor)
                .callTimeout(LONG_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .connectTimeout(LONG_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(LONG_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(LONG_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .dns(SystemDns.getInstance());
        longTimeoutClient = httpClientBuilder1.build();
    }

    public static String baseUrl(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server == null || server.isEmpty()) {
            return url;
        }
        // HttpUrl.get throws IllegalArgumentException for a malformed server value or url, and the
        // exception reaches the caller.
        HttpUrl target = HttpUrl.get(server);
        return HttpUrl.get(url).newBuilder().scheme(target.scheme()).host(target.host()).port(target.port())
                .build().toString();
    }

    private static class ClientHolder {
        private final static RetrofitClient INSTANCE = new RetrofitClient();
    }

}
