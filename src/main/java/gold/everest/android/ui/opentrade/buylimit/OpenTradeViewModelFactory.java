package gold.everest.android.ui.opentrade.buylimit;

import g.a.c_2;
import gold.everest.android.api.ExchangeApi;
import gold.everest.android.base.RepositoryBinder;
import i.a.a;

/**
 * Produces TradeViewModel, not a type named after the factory. Each get() builds a new one.
 */
public final class OpenTradeViewModelFactory implements c_2<TradeViewModel> {
  private final a<ExchangeApi> repositoryProvider;

  public OpenTradeViewModelFactory(a<ExchangeApi> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public TradeViewModel get() {
    return newInstance(repositoryProvider);
  }

  public static OpenTradeViewModelFactory create(a<ExchangeApi> repositoryProvider) {
    return new OpenTradeViewModelFactory(repositoryProvider);
  }

  public static TradeViewModel newInstance(a<ExchangeApi> repositoryProvider) {
    TradeViewModel instance = new TradeViewModel();
    // Bound after the constructor returns, so the constructor cannot see this repository.
    RepositoryBinder.setRepository(instance, repositoryProvider.get());
    return instance;
  }
}
