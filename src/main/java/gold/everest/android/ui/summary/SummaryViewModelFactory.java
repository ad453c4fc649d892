package gold.everest.android.ui.summary;

import g.a.c_2;
import gold.everest.android.api.ExchangeApi;
import gold.everest.android.base.RepositoryBinder;
import i.a.a;

/**
 * Every get() builds a fresh SummaryViewModel. Nothing is cached between calls.
 */
public final class SummaryViewModelFactory implements c_2<SummaryViewModel> {
  private final a<ExchangeApi> repositoryProvider;

  public SummaryViewModelFactory(a<ExchangeApi> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SummaryViewModel get() {
    return newInstance(repositoryProvider);
  }

  public static SummaryViewModelFactory create(a<ExchangeApi> repositoryProvider) {
    return new SummaryViewModelFactory(repositoryProvider);
  }

  public static SummaryViewModel newInstance(a<ExchangeApi> repositoryProvider) {
    SummaryViewModel instance = new SummaryViewModel();
    // Attached only after the constructor returns, so construction proceeds without the
    // repository.
    RepositoryBinder.setRepository(instance, repositoryProvider.get());
    return instance;
  }
}
