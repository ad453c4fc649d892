package gold.everest.android.ui.onboard.landing;

import g.a.c_2;
import gold.everest.android.api.ExchangeApi;
import gold.everest.android.base.RepositoryBinder;
import i.a.a;

/**
 * Every get() returns a new SplashViewModel, and the provider is read once per call. Callers never
 * share an instance.
 */
public final class SplashViewModelFactory implements c_2<SplashViewModel> {
  private final a<ExchangeApi> repositoryProvider;

  public SplashViewModelFactory(a<ExchangeApi> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SplashViewModel get() {
    return newInstance(repositoryProvider);
  }

  public static SplashViewModelFactory create(a<ExchangeApi> repositoryProvider) {
    return new SplashViewModelFactory(repositoryProvider);
  }

  public static SplashViewModel newInstance(a<ExchangeApi> repositoryProvider) {
    SplashViewModel instance = new SplashViewModel();
    // This runs after the constructor, so the constructor sees no repository.
    RepositoryBinder.setRepository(instance, repositoryProvider.get());
    return instance;
  }
}
