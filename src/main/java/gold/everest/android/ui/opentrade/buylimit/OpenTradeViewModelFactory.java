/*
 * Produces TradeViewModel objects for Dagger. get() forwards to the static newInstance(), which
 * builds the view model and then passes it, with an ExchangeApi from the provider, to
 * RepositoryBinder.setRepository.
 */
package gold.everest.android.ui.opentrade.buylimit;

import dagger.internal.Factory;
import gold.everest.android.api.ExchangeApi;
import gold.everest.android.base.RepositoryBinder;
import javax.inject.Provider;

public final class OpenTradeViewModelFactory implements Factory<TradeViewModel> {
  private final Provider<ExchangeApi> repositoryProvider;

  public OpenTradeViewModelFactory(Provider<ExchangeApi> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TradeViewModel get() {
    // Returns a new TradeViewModel on every call rather than caching one.
    return newInstance(repositoryProvider);
  }

  public static OpenTradeViewModelFactory create(Provider<ExchangeApi> repositoryProvider) {
    return new OpenTradeViewModelFactory(repositoryProvider);
  }

  public static TradeViewModel newInstance(Provider<ExchangeApi> repositoryProvider) {
    TradeViewModel instance = new TradeViewModel();
    RepositoryBinder.setRepository(instance, repositoryProvider.get());
    return instance;
  }
}
