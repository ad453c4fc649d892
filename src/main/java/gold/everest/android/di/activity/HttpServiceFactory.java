/*
 * Supplies ResultMarker by resolving an OkHttpClient from its provider, passing it to
 * NetworkModule.provideHttpService and rejecting a null result.
 */
package gold.everest.android.di.activity;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import gold.everest.android.data.networking.ResultMarker;
import javax.inject.Provider;

public final class HttpServiceFactory implements Factory<ResultMarker> {
  private final NetworkModule module;
  /**
   * Resolved again on every get(), so whether each ResultMarker shares one client depends on how
   * this provider was built.
   */
  private final Provider<OkHttpClient> clientProvider;

  public HttpServiceFactory(NetworkModule module,
                            Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  public static HttpServiceFactory create(NetworkModule module,
                                          Provider<OkHttpClient> clientProvider) {
    return new HttpServiceFactory(module, clientProvider);
  }

  /**
   * Static path for callers holding the module and provider but no factory instance; it behaves
   * like get().
   */
  public static ResultMarker provideInstance(NetworkModule module,
                                             Provider<OkHttpClient> clientProvider) {
    return proxyProvideHttpService(module, clientProvider.get());
  }

  /**
   * Throws NullPointerException with the message below when provideHttpService returns null. Both
   * provideInstance and get() route here.
   */
  public static ResultMarker proxyProvideHttpService(NetworkModule instance,
                                                     OkHttpClient client) {
    return Preconditions.checkNotNull(instance.provideHttpService(client), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ResultMarker get() {
    return proxyProvideHttpService(module, clientProvider.get());
  }
}
