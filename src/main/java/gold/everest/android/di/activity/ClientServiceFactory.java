/*
 * Supplies AssetApi by resolving an OkHttpClient from its provider, passing it to
 * NetworkModule.provideClientService and rejecting a null result.
 */
package gold.everest.android.di.activity;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import gold.everest.android.data.networking.AssetApi;
import javax.inject.Provider;

public final class ClientServiceFactory implements Factory<AssetApi> {
  private final NetworkModule module;
  /**
   * Resolved again on every get(), so whether each AssetApi shares one client depends on how this
   * provider was built.
   */
  private final Provider<OkHttpClient> clientProvider;

  public ClientServiceFactory(NetworkModule module,
                              Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  public static ClientServiceFactory create(NetworkModule module,
                                            Provider<OkHttpClient> clientProvider) {
    return new ClientServiceFactory(module, clientProvider);
  }

  public static AssetApi provideInstance(NetworkModule module,
                                         Provider<OkHttpClient> clientProvider) {
    return proxyProvideClientService(module, clientProvider.get());
  }

  /**
   * Throws NullPointerException with the message below when provideClientService returns null.
   * Both provideInstance and get() route here.
   */
  public static AssetApi proxyProvideClientService(NetworkModule instance,
                                                   OkHttpClient client) {
    return Preconditions.checkNotNull(instance.provideClientService(client), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AssetApi get() {
    return proxyProvideClientService(module, clientProvider.get());
  }
}
