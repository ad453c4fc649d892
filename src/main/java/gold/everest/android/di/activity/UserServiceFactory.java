/*
 * Supplies CapitalPasswordApi by resolving an OkHttpClient from its provider, passing it to
 * NetworkModule.provideUserService and rejecting a null result.
 */
package gold.everest.android.di.activity;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import gold.everest.android.data.networking.CapitalPasswordApi;
import javax.inject.Provider;

public final class UserServiceFactory implements Factory<CapitalPasswordApi> {
  private final NetworkModule module;
  /**
   * Resolved again on every get(), so whether each CapitalPasswordApi shares one client depends on
   * how this provider was built.
   */
  private final Provider<OkHttpClient> clientProvider;

  public UserServiceFactory(NetworkModule module,
                            Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  public static UserServiceFactory create(NetworkModule module,
                                          Provider<OkHttpClient> clientProvider) {
    return new UserServiceFactory(module, clientProvider);
  }

  /**
   * Static path for callers holding the module and provider but no factory instance; it behaves
   * exactly like get().
   */
  public static CapitalPasswordApi provideInstance(NetworkModule module,
                                                   Provider<OkHttpClient> clientProvider) {
    return proxyProvideUserService(module, clientProvider.get());
  }

  /**
   * Throws NullPointerException with the message below when provideUserService returns null. Both
   * provideInstance and get() route through here.
   */
  public static CapitalPasswordApi proxyProvideUserService(NetworkModule instance,
                                                           OkHttpClient client) {
    return Preconditions.checkNotNull(instance.provideUserService(client), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CapitalPasswordApi get() {
    return proxyProvideUserService(module, clientProvider.get());
  }
}
