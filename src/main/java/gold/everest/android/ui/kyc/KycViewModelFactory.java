package gold.everest.android.ui.kyc;

import com.google.gson.f_2;
import g.a.c_2;
import gold.everest.android.api.ExchangeApi;
import gold.everest.android.base.RepositoryBinder;
import i.a.a;

/**
 * Every get() builds a new KycViewModel. Both providers are read again on each call.
 */
public final class KycViewModelFactory implements c_2<KycViewModel> {
  private final a<f_2> gsonProvider;

  private final a<ExchangeApi> apiProvider;

  public KycViewModelFactory(a<f_2> gsonProvider, a<ExchangeApi> apiProvider) {
    this.gsonProvider = gsonProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public KycViewModel get() {
    return newInstance(gsonProvider, apiProvider);
  }

  public static KycViewModelFactory create(a<f_2> gsonProvider, a<ExchangeApi> apiProvider) {
    return new KycViewModelFactory(gsonProvider, apiProvider);
  }

  public static KycViewModel newInstance(a<f_2> gsonProvider, a<ExchangeApi> apiProvider) {
    // The first provider's value is read first and goes to the constructor. The second is bound
    // only after construction finishes.
    KycViewModel instance = new KycViewModel(gsonProvider.get());
    RepositoryBinder.setRepository(instance, apiProvider.get());
    return instance;
  }
}
