/*
 * Supplies FiatApi by resolving an OkHttpClient from its provider, passing it to
 * NetworkModule.provideOkHttpService and rejecting a null result.
 */
package gold.everest.android.di.activity;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import gold.everest.android.data.networking.FiatApi;
import javax.inject.Provider;

public final class OkHttpServiceFactory implements Factory<FiatApi> {
  private final NetworkModule module;
  /**
   * Resolved again on every get(), so whether each FiatApi shares one client depends on how this
   * provider was built.
   */
  private final Provider<OkHttpClient> clientProvider;

  public OkHttpServiceFactory(NetworkModule module,
                              Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  public static OkHttpServiceFactory create(NetworkModule module,
                                            Provider<OkHttpClient> clientProvider) {
    return new OkHttpServiceFactory(module, clientProvider);
  }

  /**
   * Static path for callers holding the module and provider but no factory instance; it behaves
   * like get().
   */
  public static FiatApi provideInstance(NetworkModule module,
                                        Provider<OkHttpClient> clientProvider) {
    return proxyProvideOkHttpService(module, clientProvider.get());
  }

  /**
   * Throws NullPointerException with the message below when provideOkHttpService returns null.
   * Both provideInstance and get() route here.
   */
  public static FiatApi proxyProvideOkHttpService(NetworkModule instance,
                                                  OkHttpClient client) {
    return Preconditions.checkNotNull(instance.provideOkHttpService(client), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public FiatApi get() {
    return proxyProvideOkHttpService(module, clientProvider.get());
  }
}
