/*
 * Builds KycViewModel instances for Dagger. newInstance() passes a Gson object from one provider
 * into the constructor, then gives the new view model and an ExchangeApi from the second provider
 * to RepositoryBinder.setRepository.
 */
package gold.everest.android.ui.kyc;

import com.google.gson.Gson;
import dagger.internal.Factory;
import gold.everest.android.api.ExchangeApi;
import gold.everest.android.base.RepositoryBinder;
import javax.inject.Provider;

public final class KycViewModelFactory implements Factory<KycViewModel> {
  private final Provider<Gson> gsonProvider;

  private final Provider<ExchangeApi> apiProvider;

  public KycViewModelFactory(Provider<Gson> gsonProvider, Provider<ExchangeApi> apiProvider) {
    this.gsonProvider = gsonProvider;
    this.apiProvider = apiProvider;
  }

  @Override
  public KycViewModel get() {
    return newInstance(gsonProvider, apiProvider);
  }

  public static KycViewModelFactory create(Provider<Gson> gsonProvider, Provider<ExchangeApi> apiProvider) {
    return new KycViewModelFactory(gsonProvider, apiProvider);
  }

  public static KycViewModel newInstance(Provider<Gson> gsonProvider, Provider<ExchangeApi> apiProvider) {
    // Gson is fetched first, so the constructor already has it before the repository step runs.
    KycViewModel instance = new KycViewModel(gsonProvider.get());
    RepositoryBinder.setRepository(instance, apiProvider.get());
    return instance;
  }
}
