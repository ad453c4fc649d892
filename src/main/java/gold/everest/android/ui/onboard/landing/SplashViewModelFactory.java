/*
 * Creates SplashViewModel objects for Dagger by delegating get() to the static newInstance(). That
 * method constructs the view model, then hands it and an ExchangeApi from the provider to
 * RepositoryBinder.setRepository.
 */
package gold.everest.android.ui.onboard.landing;

import dagger.internal.Factory;
import gold.everest.android.api.ExchangeApi;
import gold.everest.android.base.RepositoryBinder;
import javax.inject.Provider;

public final class SplashViewModelFactory implements Factory<SplashViewModel> {
  private final Provider<ExchangeApi> repositoryProvider;

  public SplashViewModelFactory(Provider<ExchangeApi> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SplashViewModel get() {
    return newInstance(repositoryProvider);
  }

  /**
   * Only stores the provider; no view model or API object is created until get() runs.
   */
  public static SplashViewModelFactory create(Provider<ExchangeApi> repositoryProvider) {
    return new SplashViewModelFactory(repositoryProvider);
  }

  public static SplashViewModel newInstance(Provider<ExchangeApi> repositoryProvider) {
    SplashViewModel instance = new SplashViewModel();
    RepositoryBinder.setRepository(instance, repositoryProvider.get());
    return instance;
  }
}
