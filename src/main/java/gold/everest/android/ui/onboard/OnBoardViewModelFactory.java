package gold.everest.android.ui.onboard;

import g.a.c_2;
import gold.everest.android.api.ExchangeApi;
import gold.everest.android.base.RepositoryBinder;
import i.a.a;

/**
 * Every get() builds a fresh OnBoardViewModel through newInstance. No instance is kept between
 * calls.
 */
public final class OnBoardViewModelFactory implements c_2<OnBoardViewModel> {
  private final a<ExchangeApi> repositoryProvider;

  public OnBoardViewModelFactory(a<ExchangeApi> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OnBoardViewModel get() {
    return newInstance(repositoryProvider);
  }

  public static OnBoardViewModelFactory create(a<ExchangeApi> repositoryProvider) {
    return new OnBoardViewModelFactory(repositoryProvider);
  }

  public static OnBoardViewModel newInstance(a<ExchangeApi> repositoryProvider) {
    OnBoardViewModel instance = new OnBoardViewModel();
    // Bound only after construction, so nothing in the constructor sees the provided repository.
    RepositoryBinder.setRepository(instance, repositoryProvider.get());
    return instance;
  }
}
