package gold.everest.android.ui.home;

import g.a.c_2;
import gold.everest.android.api.ExchangeApi;
import gold.everest.android.base.RepositoryBinder;
import i.a.a;

/**
 * Every get() builds a fresh HomeViewModel through newInstance. Nothing is cached, so two calls
 * never share a view model.
 */
public final class HomeViewModelFactory implements c_2<HomeViewModel> {
  private final a<ExchangeApi> repositoryProvider;

  public HomeViewModelFactory(a<ExchangeApi> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public HomeViewModel get() {
    return newInstance(repositoryProvider);
  }

  public static HomeViewModelFactory create(a<ExchangeApi> repositoryProvider) {
    return new HomeViewModelFactory(repositoryProvider);
  }

  public static HomeViewModel newInstance(a<ExchangeApi> repositoryProvider) {
    HomeViewModel instance = new HomeViewModel();
    // This runs after the constructor returns, so the constructor never sees the repository passed
    // here.
    RepositoryBinder.setRepository(instance, repositoryProvider.get());
    return instance;
  }
}
