/*
 * Requests from every service except EventMarker pass through HeaderInterceptor and then the
 * logger, on the one client from provideOkHttpClient. EventMarker is built on a new bare
 * OkHttpClient, so its requests get neither the added headers nor the 30-second timeouts, and they
 * are not logged. The module keeps no instances of its own; DaggerAppComponent wraps each of these
 * providers in DoubleCheck. ApiService, DataMarker and EventMarker decode with the app's Gson, and
 * the rest use the converter factory's no-argument create().
 */
package gold.everest.android.di.activity;

import android.content.Context;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import dagger.Module;
import dagger.Provides;
import gold.everest.android.cache.LocalDataSource;
import gold.everest.android.config.AppConfig;
import gold.everest.android.data.networking.ApiService;
import gold.everest.android.data.networking.AssetApi;
import gold.everest.android.data.networking.CapitalPasswordApi;
import gold.everest.android.data.networking.DataMarker;
import gold.everest.android.data.networking.EventMarker;
import gold.everest.android.data.networking.FiatApi;
import gold.everest.android.data.networking.HeaderInterceptor;
import gold.everest.android.data.networking.HttpLogger;
import gold.everest.android.data.networking.IntegralApi;
import gold.everest.android.data.networking.ResultMarker;
import gold.everest.android.data.networking.UploadApi;
import gold.everest.android.data.networking.converter.GsonConverterFactory;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * The network graph: one OkHttpClient carrying the session and client headers, and the Retrofit
 * services. ApiService shares the Retrofit built with the app's Gson; each other service gets its
 * own Retrofit on the same client. Every service answers under AppConfig.apiBaseUrl.
 */
@Module
public class NetworkModule {

    /**
     * The value is used for connect, read and write alike; each is a separate 30-second limit, not
     * one limit for the whole call.
     */
    private static final long TIMEOUT_SECONDS = 30;

    @Provides
    public OkHttpClient provideOkHttpClient(Context context, LocalDataSource cache) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLogger());
        // BODY logs the headers and full bodies of each request and response through HttpLogger.
        // The logger is added after HeaderInterceptor, so it sees the headers that interceptor
        // set.
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        return new OkHttpClient.Builder()
                .addInterceptor(new HeaderInterceptor(context, cache))
                .addInterceptor(logging)
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .build();
    }

    @Provides
    public Retrofit createRetrofit(Gson gson, OkHttpClient okHttpClient) {
        // Only ApiService uses this Retrofit; DataMarker builds its own with the same client and
        // Gson.
        return retrofit(okHttpClient, GsonConverterFactory.create(gson));
    }

    @Provides
    public ApiService provideApiService(Retrofit retrofit) {
        return retrofit.create(ApiService.class);
    }

    @Provides
    public AssetApi provideClientService(OkHttpClient client) {
        return retrofit(client).create(AssetApi.class);
    }

    @Provides
    public DataMarker provideGsonApiService(OkHttpClient client, Gson gson) {
        return retrofit(client, GsonConverterFactory.create(gson)).create(DataMarker.class);
    }

    @Provides
    public EventMarker provideGsonService(Gson gson) {
        return retrofit(new OkHttpClient(), GsonConverterFactory.create(gson)).create(EventMarker.class);
    }

    @Provides
    public ResultMarker provideHttpService(OkHttpClient client) {
        return retrofit(client).create(ResultMarker.class);
    }

    @Provides
    public IntegralApi provideMarketService(OkHttpClient client) {
        return retrofit(client).create(IntegralApi.class);
    }

    @Provides
    public CapitalPasswordApi provideUserService(OkHttpClient client) {
        return retrofit(client).create(CapitalPasswordApi.class);
    }

    @Provides
    public FiatApi provideOkHttpService(OkHttpClient client) {
        return retrofit(client).create(FiatApi.class);
    }

    @Provides
    public UploadApi createUploadApi(OkHttpClient client) {
        return retrofit(client).create(UploadApi.class);
    }

    private Retrofit retrofit(OkHttpClient client) {
        return retrofit(client, GsonConverterFactory.create());
    }

    private Retrofit retrofit(OkHttpClient client, GsonConverterFactory converterFactory) {
        // If the base URL has a path, Retrofit requires it to end with '/'. The URL is read each
        // time a Retrofit is built, so a service keeps the URL it was created with.
        // RxJava2CallAdapterFactory.create() makes calls that run on the subscribing thread, so
        // callers choose the scheduler.
        return new Retrofit.Builder()
                .baseUrl(AppConfig.getApiBaseUrl())
                .client(client)
                .addConverterFactory(converterFactory)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
