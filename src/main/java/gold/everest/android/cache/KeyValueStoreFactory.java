/*
 * Dagger factory that builds a CountryStore from an MMKV store and a Gson instance, both fetched
 * from their providers only when get or provide runs.
 */
package gold.everest.android.cache;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class KeyValueStoreFactory implements Factory<CountryStore> {
  private final Provider<MMKV> kvStoreProvider;

  private final Provider<Gson> gsonProvider;

  public KeyValueStoreFactory(Provider<MMKV> kvStoreProvider, Provider<Gson> gsonProvider) {
    this.kvStoreProvider = kvStoreProvider;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public CountryStore get() {
    return provide(kvStoreProvider, gsonProvider);
  }

  public static KeyValueStoreFactory create(Provider<MMKV> kvStoreProvider, Provider<Gson> gsonProvider) {
    return new KeyValueStoreFactory(kvStoreProvider, gsonProvider);
  }

  /**
   * Returns a new CountryStore on every call; the arguments go in MMKV-then-Gson order to match
   * the constructor.
   */
  public static CountryStore provide(Provider<MMKV> kvStoreProvider, Provider<Gson> gsonProvider) {
    return new CountryStore(kvStoreProvider.get(), gsonProvider.get());
  }
}
