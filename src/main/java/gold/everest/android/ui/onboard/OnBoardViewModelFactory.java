/*
 * Builds OnBoardViewModel instances for Dagger. get() calls the static newInstance(), which
 * creates the view model with its no-argument constructor and passes it, with an ExchangeApi from
 * the provider, to RepositoryBinder.setRepository.
 */
package gold.everest.android.ui.onboard;

import dagger.internal.Factory;
import gold.everest.android.api.ExchangeApi;
import gold.everest.android.base.RepositoryBinder;
import javax.inject.Provider;

public final class OnBoardViewModelFactory implements Factory<OnBoardViewModel> {
  private final Provider<ExchangeApi> repositoryProvider;

  public OnBoardViewModelFactory(Provider<ExchangeApi> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public OnBoardViewModel get() {
    return newInstance(repositoryProvider);
  }

  public static OnBoardViewModelFactory create(Provider<ExchangeApi> repositoryProvider) {
    return new OnBoardViewModelFactory(repositoryProvider);
  }

  public static OnBoardViewModel newInstance(Provider<ExchangeApi> repositoryProvider) {
    // The repository step follows construction, so the constructor runs before any API object is
    // bound.
    OnBoardViewModel instance = new OnBoardViewModel();
    RepositoryBinder.setRepository(instance, repositoryProvider.get());
    return instance;
  }
}
