package gold.everest.android.ui.rewards;

import g.a.c_2;
import gold.everest.android.api.ExchangeApi;
import gold.everest.android.base.RepositoryBinder;
import i.a.a;

/**
 * Every get() builds a separate RewardsViewModel, and nothing is reused between calls.
 */
public final class RewardsViewModelFactory implements c_2<RewardsViewModel> {
  private final a<ExchangeApi> repositoryProvider;

  public RewardsViewModelFactory(a<ExchangeApi> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RewardsViewModel get() {
    return newInstance(repositoryProvider);
  }

  public static RewardsViewModelFactory create(a<ExchangeApi> repositoryProvider) {
    return new RewardsViewModelFactory(repositoryProvider);
  }

  public static RewardsViewModel newInstance(a<ExchangeApi> repositoryProvider) {
    RewardsViewModel instance = new RewardsViewModel();
    // The repository is attached only after construction, so the constructor runs without it.
    RepositoryBinder.setRepository(instance, repositoryProvider.get());
    return instance;
  }
}
