package gold.everest.android.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import e.a.a.i_2;
import javax.inject.Provider;

/**
 * Builds i_2 from the Context binding through AppModule.provideGoldfinger. Nothing is cached here,
 * so each get() resolves the Context and calls the module again.
 */
public final class ContextServiceFactory implements Factory<i_2> {
  private final AppModule module;
  private final Provider<Context> contextProvider;

  public ContextServiceFactory(AppModule module,
                               Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ContextServiceFactory create(AppModule module,
                                             Provider<Context> contextProvider) {
    return new ContextServiceFactory(module, contextProvider);
  }

  public static i_2 provideInstance(AppModule module,
                                    Provider<Context> contextProvider) {
    return proxyProvideService(module, contextProvider.get());
  }

  public static i_2 proxyProvideService(AppModule instance,
                                        Context context) {
    // A null from provideGoldfinger throws NullPointerException here instead of reaching the
    // caller.
    return Preconditions.checkNotNull(instance.provideGoldfinger(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public i_2 get() {
    return proxyProvideService(module, contextProvider.get());
  }
}
