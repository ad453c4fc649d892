/*
 * Dagger factory that supplies an UploadApi by passing an OkHttpClient, taken from a Provider, to
 * NetworkModule.createUploadApi. get() calls proxyProvideNetworkingService, which resolves the
 * client and hands it to provideNetworkingService, which calls the module and rejects a null
 * result. create() and the constructor only store the module and the provider, so nothing is built
 * until get() runs.
 */
package gold.everest.android.di.activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import gold.everest.android.data.networking.UploadApi;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class NetworkingServiceFactory implements Factory<UploadApi> {
    private final NetworkModule module;

    private final Provider<OkHttpClient> okHttpClientProvider;

    public NetworkingServiceFactory(NetworkModule module, Provider<OkHttpClient> okHttpClientProvider) {
        this.module = module;
        this.okHttpClientProvider = okHttpClientProvider;
    }

    public static NetworkingServiceFactory create(
            NetworkModule module, Provider<OkHttpClient> okHttpClientProvider) {
        return new NetworkingServiceFactory(module, okHttpClientProvider);
    }

    public static UploadApi proxyProvideNetworkingService(
            NetworkModule instance, Provider<OkHttpClient> okHttpClientProvider) {
        // The client is fetched from the provider on every call, so get() does not cache anything
        // and calls createUploadApi each time.
        return provideNetworkingService(instance, okHttpClientProvider.get());
    }

    public static UploadApi provideNetworkingService(NetworkModule instance, OkHttpClient okHttpClient) {
        UploadApi uploadApi = instance.createUploadApi(okHttpClient);

        // Dagger's Preconditions.checkNotNull throws a NullPointerException with this message when
        // the module returns null, so callers never receive a null UploadApi.
        Preconditions.checkNotNull(
                uploadApi,
                "Cannot return null from a non-@Nullable @Provides method");
        return uploadApi;
    }

    @Override
    public UploadApi get() {
        return proxyProvideNetworkingService(module, okHttpClientProvider);
    }
}
