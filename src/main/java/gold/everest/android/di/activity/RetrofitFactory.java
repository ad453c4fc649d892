/*
 * Dagger factory that supplies a Retrofit instance by passing a Gson and an OkHttpClient, each
 * taken from its own Provider, to NetworkModule.createRetrofit. get() calls proxyProvideRetrofit,
 * which resolves both dependencies and passes them to provideRetrofit; that method calls the
 * module and rejects a null result. The constructor and create() only store the module and the two
 * providers.
 */
package gold.everest.android.di.activity;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory<Retrofit> {
    private final NetworkModule module;

    private final Provider<Gson> gsonProvider;

    private final Provider<OkHttpClient> okHttpClientProvider;

    public RetrofitFactory(
            NetworkModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    public static RetrofitFactory create(
            NetworkModule module, Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
        return new RetrofitFactory(module, gsonProvider, okHttpClientProvider);
    }

    public static Retrofit proxyProvideRetrofit(
            NetworkModule instance, Provider<Gson> gsonProvider, Provider<OkHttpClient> okHttpClientProvider) {
        // Java evaluates arguments left to right, so the Gson provider is asked before the
        // OkHttpClient provider, and both are asked again on every get().
        return provideRetrofit(instance, gsonProvider.get(), okHttpClientProvider.get());
    }

    public static Retrofit provideRetrofit(NetworkModule instance, Gson gson, OkHttpClient okHttpClient) {
        Retrofit retrofit = instance.createRetrofit(gson, okHttpClient);

        // Throws a NullPointerException with this message if createRetrofit returns null, so a
        // null Retrofit never reaches dependents.
        Preconditions.checkNotNull(
                retrofit,
                "Cannot return null from a non-@Nullable @Provides method");
        return retrofit;
    }

    @Override
    public Retrofit get() {
        return proxyProvideRetrofit(module, gsonProvider, okHttpClientProvider);
    }
}
