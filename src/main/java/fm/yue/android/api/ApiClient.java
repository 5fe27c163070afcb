/*
 * Builds the single Retrofit-backed ApiService. A static block prepares one Gson and the OkHttp
 * and Retrofit builders with the base URL, Gson conversion and RxJava calls on the io scheduler.
 * getService creates the service on first use.
 */
package fm.yue.android.api;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import app.util.Logger;

import rx.schedulers.Schedulers;
import z.hol.json.JsonUtils;

public class ApiClient {

    private static Gson gson;

    private static OkHttpClient.Builder okHttpBuilder;

    private static Retrofit.Builder retrofitBuilder;

    private static ApiService service;

    static {
        gson = new Gson();
        okHttpBuilder = new OkHttpClient.Builder();

        retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl("https://srv.app.example/")
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()));
        // The same Gson instance goes to JsonUtils, so error bodies parsed there use the same
        // settings as normal responses.
        JsonUtils.setGson(gson);
    }

    public static <S> S createService(Class<S> serviceClass) {
        // Adds the auth interceptor to the shared OkHttp builder before the client is built, plus
        // a full body logger when logging is enabled.
        okHttpBuilder.addInterceptor(new AuthInterceptor());
        if (Logger.isEnabled()) {
            HttpLoggingInterceptor httpLog = new HttpLoggingInterceptor();
            httpLog.setLevel(HttpLoggingInterceptor.Level.BODY);
            okHttpBuilder.addInterceptor(httpLog);
        }
        Retrofit retrofit = retrofitBuilder.client(okHttpBuilder.build()).build();

        return retrofit.create(serviceClass);
    }

    public static ApiService getService() {
        ApiService apiService;
        if (service != null) {
            apiService = service;
        } else {
            service = createService(ApiService.class);
            apiService = service;
        }

        return apiService;
    }

}
