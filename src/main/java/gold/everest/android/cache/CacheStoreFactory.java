/*
 * Dagger factory for LocalDataSource that keeps providers for the Android Context, Gson and MMKV
 * store, and resolves them only when get or provide is called.
 */
package gold.everest.android.cache;

import android.content.Context;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CacheStoreFactory implements Factory<LocalDataSource> {
  private final Provider<Context> contextProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<MMKV> mmkvProvider;

  public CacheStoreFactory(Provider<Context> contextProvider, Provider<Gson> gsonProvider, Provider<MMKV> mmkvProvider) {
    this.contextProvider = contextProvider;
    this.gsonProvider = gsonProvider;
    this.mmkvProvider = mmkvProvider;
  }

  @Override
  public LocalDataSource get() {
    return provide(contextProvider, gsonProvider, mmkvProvider);
  }

  public static CacheStoreFactory create(Provider<Context> contextProvider, Provider<Gson> gsonProvider, Provider<MMKV> mmkvProvider) {
    return new CacheStoreFactory(contextProvider, gsonProvider, mmkvProvider);
  }

  /**
   * Each call resolves all three providers and constructs a fresh LocalDataSource, so sharing one
   * instance relies on scoping outside this class.
   */
  public static LocalDataSource provide(Provider<Context> contextProvider, Provider<Gson> gsonProvider, Provider<MMKV> mmkvProvider) {
    return new LocalDataSource(contextProvider.get(), gsonProvider.get(), mmkvProvider.get());
  }
}
