/*
 * Supplies PublicInfoCache by resolving a CountryStore and a Gson from their providers and handing
 * both to AppModule.provideSymbolRepository. The static provideInstance and the instance get()
 * both resolve the two dependencies and then call proxyProvideRepository. That method holds the
 * only null check, so a null repository from the module raises NullPointerException.
 */
package gold.everest.android.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import gold.everest.android.cache.CountryStore;
import gold.everest.android.cache.PublicInfoCache;
import javax.inject.Provider;

public final class RepositoryFactory implements Factory<PublicInfoCache> {
    private final AppModule module;
    /**
     * Source of the CountryStore passed to the module as the data source. Its get() runs before
     * gsonProvider.get() because Java evaluates arguments left to right.
     */
    private final Provider<CountryStore> dataSourceProvider;
    private final Provider<Gson> gsonProvider;

    public RepositoryFactory(AppModule module,
                             Provider<CountryStore> dataSourceProvider,
                             Provider<Gson> gsonProvider) {
        this.module = module;
        this.dataSourceProvider = dataSourceProvider;
        this.gsonProvider = gsonProvider;
    }

    public static RepositoryFactory create(AppModule module,
                                           Provider<CountryStore> dataSourceProvider,
                                           Provider<Gson> gsonProvider) {
        return new RepositoryFactory(module, dataSourceProvider, gsonProvider);
    }

    public static PublicInfoCache provideInstance(AppModule module,
                                                  Provider<CountryStore> dataSourceProvider,
                                                  Provider<Gson> gsonProvider) {
        return proxyProvideRepository(module, dataSourceProvider.get(), gsonProvider.get());
    }

    /**
     * Takes dependencies that are already resolved, so a caller holding instances can build the
     * repository without going through providers.
     */
    public static PublicInfoCache proxyProvideRepository(AppModule instance,
                                                      CountryStore dataSource,
                                                      Gson gson) {
        return Preconditions.checkNotNull(
                instance.provideSymbolRepository(dataSource, gson),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public PublicInfoCache get() {
        // Resolves both providers again on every call, so any sharing of CountryStore or Gson
        // depends on how those providers were built.
        return proxyProvideRepository(
                module, dataSourceProvider.get(), gsonProvider.get());
    }
}
