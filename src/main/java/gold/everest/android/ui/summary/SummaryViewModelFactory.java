/*
 * Produces SummaryViewModel objects for Dagger. get() calls the static newInstance(), which builds
 * the view model with its no-argument constructor and then gives it and an ExchangeApi from the
 * provider to RepositoryBinder.setRepository.
 */
package gold.everest.android.ui.summary;

import dagger.internal.Factory;
import gold.everest.android.api.ExchangeApi;
import gold.everest.android.base.RepositoryBinder;
import javax.inject.Provider;

public final class SummaryViewModelFactory implements Factory<SummaryViewModel> {
  private final Provider<ExchangeApi> repositoryProvider;

  /**
   * The provider is stored as given; a null one only fails later, when get() calls it.
   */
  public SummaryViewModelFactory(Provider<ExchangeApi> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SummaryViewModel get() {
    return newInstance(repositoryProvider);
  }

  public static SummaryViewModelFactory create(Provider<ExchangeApi> repositoryProvider) {
    return new SummaryViewModelFactory(repositoryProvider);
  }

  public static SummaryViewModel newInstance(Provider<ExchangeApi> repositoryProvider) {
    SummaryViewModel instance = new SummaryViewModel();
    RepositoryBinder.setRepository(instance, repositoryProvider.get());
    return instance;
  }
}
