/*
 * Supplies ApiService by resolving a Retrofit instance and passing it to
 * NetworkModule.provideApiService, and throws NullPointerException if the module returns null.
 */
package gold.everest.android.di.activity;

import retrofit2.Retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import gold.everest.android.data.networking.ApiService;
import javax.inject.Provider;

public final class ApiServiceFactory implements Factory<ApiService> {
  /**
   * Holds the module whose provideApiService builds the service, so that get() can call it again
   * on every request.
   */
  private final NetworkModule module;
  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceFactory(NetworkModule module,
                           Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  public static ApiServiceFactory create(NetworkModule module,
                                         Provider<Retrofit> retrofitProvider) {
    return new ApiServiceFactory(module, retrofitProvider);
  }

  /**
   * Static path for callers that hold the module and provider but no factory; it resolves Retrofit
   * and then behaves like get().
   */
  public static ApiService provideInstance(NetworkModule module,
                                           Provider<Retrofit> retrofitProvider) {
    return proxyProvideApiService(module, retrofitProvider.get());
  }

  /**
   * Common path for provideInstance and get(). The Retrofit argument is resolved by the caller
   * before this method runs.
   */
  public static ApiService proxyProvideApiService(NetworkModule instance,
                                                  Retrofit retrofit) {
    return Preconditions.checkNotNull(instance.provideApiService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ApiService get() {
    return proxyProvideApiService(module, retrofitProvider.get());
  }
}
