/*
 * Supplies OkHttpClient by resolving a Context and a LocalDataSource and passing both to
 * NetworkModule.provideOkHttpClient. Both provideInstance and get() resolve the Context first and
 * the cache second, then call proxyProvideOkHttpClient. That method throws NullPointerException
 * when the module returns null.
 */
package gold.everest.android.di.activity;

import android.content.Context;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import gold.everest.android.cache.LocalDataSource;
import javax.inject.Provider;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;
  /**
   * Consulted before cacheProvider on each call, because Java evaluates arguments left to right.
   * An exception here means the LocalDataSource is never resolved for that call.
   */
  private final Provider<Context> contextProvider;
  /**
   * Supplies the LocalDataSource handed to the module as the cache argument, resolved afresh on
   * every get().
   */
  private final Provider<LocalDataSource> cacheProvider;

  public OkHttpClientFactory(NetworkModule module,
                             Provider<Context> contextProvider,
                             Provider<LocalDataSource> cacheProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.cacheProvider = cacheProvider;
  }

  public static OkHttpClientFactory create(NetworkModule module,
                                           Provider<Context> contextProvider,
                                           Provider<LocalDataSource> cacheProvider) {
    return new OkHttpClientFactory(module, contextProvider, cacheProvider);
  }

  public static OkHttpClient provideInstance(NetworkModule module,
                                             Provider<Context> contextProvider,
                                             Provider<LocalDataSource> cacheProvider) {
    return proxyProvideOkHttpClient(module, contextProvider.get(), cacheProvider.get());
  }

  /**
   * Takes a Context and cache that are already resolved, so the module call and null check can run
   * without any providers.
   */
  public static OkHttpClient proxyProvideOkHttpClient(NetworkModule instance,
                                                      Context context,
                                                      LocalDataSource cache) {
    return Preconditions.checkNotNull(instance.provideOkHttpClient(context, cache), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OkHttpClient get() {
    return proxyProvideOkHttpClient(module, contextProvider.get(), cacheProvider.get());
  }
}
