/*
 * Supplies RewardsViewModel objects for Dagger. newInstance() constructs the view model, obtains
 * an ExchangeApi from the provider and passes both to RepositoryBinder.setRepository before
 * returning; get() just calls newInstance() with the stored provider.
 */
package gold.everest.android.ui.rewards;

import dagger.internal.Factory;
import gold.everest.android.api.ExchangeApi;
import gold.everest.android.base.RepositoryBinder;
import javax.inject.Provider;

public final class RewardsViewModelFactory implements Factory<RewardsViewModel> {
  private final Provider<ExchangeApi> repositoryProvider;

  public RewardsViewModelFactory(Provider<ExchangeApi> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public RewardsViewModel get() {
    return newInstance(repositoryProvider);
  }

  public static RewardsViewModelFactory create(Provider<ExchangeApi> repositoryProvider) {
    return new RewardsViewModelFactory(repositoryProvider);
  }

  public static RewardsViewModel newInstance(Provider<ExchangeApi> repositoryProvider) {
    // If repositoryProvider.get() throws, the view model built here is discarded and never
    // returned.
    RewardsViewModel instance = new RewardsViewModel();
    RepositoryBinder.setRepository(instance, repositoryProvider.get());
    return instance;
  }
}
