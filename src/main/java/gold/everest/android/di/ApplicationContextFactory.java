/*
 * Supplies the Context binding. It resolves the EverestGoldApplication from its provider, gives
 * that application to AppModule.provideContext, and then returns the application object itself as
 * the Context. The static provideInstance and the instance get() both go through
 * proxyProvideContext, so the module call and the null check run the same way on either path.
 */
package gold.everest.android.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import gold.everest.android.EverestGoldApplication;
import javax.inject.Provider;

public final class ApplicationContextFactory implements Factory<Context> {
  private final AppModule module;
  private final Provider<EverestGoldApplication> applicationProvider;

  public ApplicationContextFactory(AppModule module,
                                   Provider<EverestGoldApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static ApplicationContextFactory create(AppModule module,
                                                 Provider<EverestGoldApplication> applicationProvider) {
    return new ApplicationContextFactory(module, applicationProvider);
  }

  public static Context provideInstance(AppModule module,
                                        Provider<EverestGoldApplication> applicationProvider) {
    return proxyProvideContext(module, applicationProvider.get());
  }

  /**
   * If the resolved application is null, this throws NullPointerException with the message below.
   * The module call runs before the check, so provideContext still receives the null application
   * in that case.
   */
  public static Context proxyProvideContext(AppModule instance,
                                            EverestGoldApplication application) {
    // The module is invoked, but the application itself is handed out as the context.
    instance.provideContext(application);
    return Preconditions.checkNotNull(application, "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Context get() {
    // Asks the provider for the application again on every call, so any reuse of one instance
    // depends on how applicationProvider was built.
    return proxyProvideContext(module, applicationProvider.get());
  }
}
