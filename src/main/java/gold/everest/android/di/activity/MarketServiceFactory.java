/*
 * Supplies IntegralApi by resolving an OkHttpClient from its provider, passing it to
 * NetworkModule.provideMarketService and rejecting a null result.
 */
package gold.everest.android.di.activity;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import gold.everest.android.data.networking.IntegralApi;
import javax.inject.Provider;

public final class MarketServiceFactory implements Factory<IntegralApi> {
  private final NetworkModule module;
  /**
   * Resolved again on every get(), so whether each IntegralApi shares one client depends on how
   * this provider was built.
   */
  private final Provider<OkHttpClient> clientProvider;

  public MarketServiceFactory(NetworkModule module,
                              Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  public static MarketServiceFactory create(NetworkModule module,
                                            Provider<OkHttpClient> clientProvider) {
    return new MarketServiceFactory(module, clientProvider);
  }

  /**
   * Static path for callers holding the module and provider but no factory instance; it behaves
   * like get().
   */
  public static IntegralApi provideInstance(NetworkModule module,
                                            Provider<OkHttpClient> clientProvider) {
    return proxyProvideMarketService(module, clientProvider.get());
  }

  /**
   * Throws NullPointerException with the message below when provideMarketService returns null.
   * Both provideInstance and get() route here.
   */
  public static IntegralApi proxyProvideMarketService(NetworkModule instance,
                                                     OkHttpClient client) {
    return Preconditions.checkNotNull(instance.provideMarketService(client), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public IntegralApi get() {
    return proxyProvideMarketService(module, clientProvider.get());
  }
}
