/*
 * Builds ExchangeApi instances for Dagger from thirteen injected providers covering network APIs,
 * local caches, user storage and a Gson instance. The constructor and create only store the
 * providers, and nothing is resolved until get runs, which delegates to the static provide.
 * provide pulls one value from each provider and passes them to the ExchangeApi constructor by
 * position, so the argument order there must match that constructor's parameter order exactly. No
 * instance is cached here, so each get yields a new ExchangeApi unless a scope wraps this factory.
 */
package gold.everest.android.api;

import com.google.gson.Gson;

import dagger.internal.Factory;

import gold.everest.android.cache.LocalDataSource;
import gold.everest.android.cache.PublicInfoCache;
import gold.everest.android.storage.UserCache;
import gold.everest.android.data.networking.ApiService;
import gold.everest.android.data.networking.AssetApi;
import gold.everest.android.data.networking.CapitalPasswordApi;
import gold.everest.android.data.networking.DataMarker;
import gold.everest.android.data.networking.EventMarker;
import gold.everest.android.data.networking.FiatApi;
import gold.everest.android.data.networking.IntegralApi;
import gold.everest.android.data.networking.ResultMarker;
import gold.everest.android.data.networking.UploadApi;

import javax.inject.Provider;

public final class RepositoryFactory implements Factory<ExchangeApi> {
  /**
   * Field names do not describe the types they hold (this one supplies ApiService), so match each
   * field to its ExchangeApi argument by declared type and position, not by name.
   */
  private final Provider<ApiService> httpClientProvider;

  private final Provider<EventMarker> apiServiceProvider;

  private final Provider<DataMarker> authServiceProvider;

  private final Provider<FiatApi> cacheServiceProvider;

  private final Provider<ResultMarker> tokenServiceProvider;

  private final Provider<AssetApi> syncServiceProvider;

  private final Provider<IntegralApi> requestHandlerProvider;

  private final Provider<CapitalPasswordApi> responseHandlerProvider;

  private final Provider<UserCache> dataStoreProvider;

  private final Provider<LocalDataSource> localStoreProvider;

  private final Provider<UploadApi> configServiceProvider;

  private final Provider<PublicInfoCache> cacheStoreProvider;

  private final Provider<Gson> gsonProvider;

  public RepositoryFactory(Provider<ApiService> httpClientProvider, Provider<EventMarker> apiServiceProvider, Provider<DataMarker> authServiceProvider, Provider<FiatApi> cacheServiceProvider, Provider<ResultMarker> tokenServiceProvider, Provider<AssetApi> syncServiceProvider, Provider<IntegralApi> requestHandlerProvider, Provider<CapitalPasswordApi> responseHandlerProvider, Provider<UserCache> dataStoreProvider, Provider<LocalDataSource> localStoreProvider, Provider<UploadApi> configServiceProvider, Provider<PublicInfoCache> cacheStoreProvider, Provider<Gson> gsonProvider) {
    this.httpClientProvider = httpClientProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.authServiceProvider = authServiceProvider;
    this.cacheServiceProvider = cacheServiceProvider;
    this.tokenServiceProvider = tokenServiceProvider;
    this.syncServiceProvider = syncServiceProvider;
    this.requestHandlerProvider = requestHandlerProvider;
    this.responseHandlerProvider = responseHandlerProvider;
    this.dataStoreProvider = dataStoreProvider;
    this.localStoreProvider = localStoreProvider;
    this.configServiceProvider = configServiceProvider;
    this.cacheStoreProvider = cacheStoreProvider;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Resolves every provider on each call, so the scoping on the provider side decides whether
   * dependencies are shared between ExchangeApi instances.
   */
  @Override
  public ExchangeApi get() {
    return provide(httpClientProvider, apiServiceProvider, authServiceProvider, cacheServiceProvider, tokenServiceProvider, syncServiceProvider, requestHandlerProvider, responseHandlerProvider, dataStoreProvider, localStoreProvider, configServiceProvider, cacheStoreProvider, gsonProvider);
  }

  /**
   * Static entry point used instead of the constructor; it wraps the same providers without
   * calling any of them.
   */
  public static RepositoryFactory create(Provider<ApiService> httpClientProvider, Provider<EventMarker> apiServiceProvider, Provider<DataMarker> authServiceProvider, Provider<FiatApi> cacheServiceProvider, Provider<ResultMarker> tokenServiceProvider, Provider<AssetApi> syncServiceProvider, Provider<IntegralApi> requestHandlerProvider, Provider<CapitalPasswordApi> responseHandlerProvider, Provider<UserCache> dataStoreProvider, Provider<LocalDataSource> localStoreProvider, Provider<UploadApi> configServiceProvider, Provider<PublicInfoCache> cacheStoreProvider, Provider<Gson> gsonProvider) {
    return new RepositoryFactory(httpClientProvider, apiServiceProvider, authServiceProvider, cacheServiceProvider, tokenServiceProvider, syncServiceProvider, requestHandlerProvider, responseHandlerProvider, dataStoreProvider, localStoreProvider, configServiceProvider, cacheStoreProvider, gsonProvider);
  }

  /**
   * Can be called without a factory instance; it reads the providers in the order listed and hands
   * the values straight to the constructor.
   */
  public static ExchangeApi provide(Provider<ApiService> httpClientProvider, Provider<EventMarker> apiServiceProvider, Provider<DataMarker> authServiceProvider, Provider<FiatApi> cacheServiceProvider, Provider<ResultMarker> tokenServiceProvider, Provider<AssetApi> syncServiceProvider, Provider<IntegralApi> requestHandlerProvider, Provider<CapitalPasswordApi> responseHandlerProvider, Provider<UserCache> dataStoreProvider, Provider<LocalDataSource> localStoreProvider, Provider<UploadApi> configServiceProvider, Provider<PublicInfoCache> cacheStoreProvider, Provider<Gson> gsonProvider) {
    // ExchangeApi takes fourteen arguments from thirteen providers: the CapitalPasswordApi
    // provider is read twice and fills two consecutive positions, and whether both get the same
    // object depends on that provider's scope.
    return new ExchangeApi(httpClientProvider.get(), apiServiceProvider.get(), authServiceProvider.get(), cacheServiceProvider.get(), tokenServiceProvider.get(), syncServiceProvider.get(), requestHandlerProvider.get(), responseHandlerProvider.get(), responseHandlerProvider.get(), dataStoreProvider.get(), localStoreProvider.get(), configServiceProvider.get(), cacheStoreProvider.get(), gsonProvider.get());
  }
}
