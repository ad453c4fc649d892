/*
 * Supplies MMKV by calling AppModule.provideMmkv on each get() with no other inputs, and throws
 * NullPointerException if the module returns null.
 */
package gold.everest.android.di;

import com.tencent.mmkv.MMKV;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MmkvFactory implements Factory<MMKV> {
  private final AppModule module;

  public MmkvFactory(AppModule module) {
    this.module = module;
  }

  public static MmkvFactory create(AppModule module) {
    return new MmkvFactory(module);
  }

  public static MMKV provideInstance(AppModule module) {
    return proxyProvideMmkv(module);
  }

  /**
   * The only place the null check happens; provideInstance and get() both route here.
   */
  public static MMKV proxyProvideMmkv(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideMmkv(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MMKV get() {
    return proxyProvideMmkv(module);
  }
}
