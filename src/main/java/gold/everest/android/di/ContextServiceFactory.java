/*
 * Supplies Goldfinger by asking the Context provider for a Context, passing it to
 * AppModule.provideGoldfinger and rejecting a null result.
 */
package gold.everest.android.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import co.infinum.goldfinger.Goldfinger;
import javax.inject.Provider;

/**
 * Builds Goldfinger from the Context binding through AppModule.provideGoldfinger. Nothing is cached here,
 * so each get() resolves the Context and calls the module again.
 */
public final class ContextServiceFactory implements Factory<Goldfinger> {
  private final AppModule module;
  /**
   * Resolved afresh inside every get() and provideInstance call, so each Goldfinger is built from
   * whatever Context this provider returns at that moment.
   */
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

  /**
   * Static path for callers that hold the module and provider but no factory instance; it behaves
   * exactly like get().
   */
  public static Goldfinger provideInstance(AppModule module,
                                    Provider<Context> contextProvider) {
    return proxyProvideService(module, contextProvider.get());
  }

  /**
   * Shared by provideInstance and get(). A null from provideGoldfinger raises NullPointerException
   * with the message below instead of reaching the caller.
   */
  public static Goldfinger proxyProvideService(AppModule instance,
                                        Context context) {
    return Preconditions.checkNotNull(instance.provideGoldfinger(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Goldfinger get() {
    return proxyProvideService(module, contextProvider.get());
  }
}
