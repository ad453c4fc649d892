/*
 * Builds HomeViewModel instances for Dagger. get() delegates to the static newInstance(), which
 * constructs the view model with no arguments and then passes it, with an ExchangeApi fetched from
 * the provider, to RepositoryBinder.setRepository before returning it.
 */
package gold.everest.android.ui.home;

import dagger.internal.Factory;
import gold.everest.android.api.ExchangeApi;
import gold.everest.android.base.RepositoryBinder;
import javax.inject.Provider;

public final class HomeViewModelFactory implements Factory<HomeViewModel> {
  private final Provider<ExchangeApi> repositoryProvider;

  public HomeViewModelFactory(Provider<ExchangeApi> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HomeViewModel get() {
    // Each call builds a new view model and fetches the API from the provider again.
    return newInstance(repositoryProvider);
  }

  public static HomeViewModelFactory create(Provider<ExchangeApi> repositoryProvider) {
    return new HomeViewModelFactory(repositoryProvider);
  }

  public static HomeViewModel newInstance(Provider<ExchangeApi> repositoryProvider) {
    HomeViewModel instance = new HomeViewModel();
    RepositoryBinder.setRepository(instance, repositoryProvider.get());
    return instance;
  }
}
