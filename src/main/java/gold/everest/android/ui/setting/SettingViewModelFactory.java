/*
 * Creates SettingViewModel objects for Dagger. get() forwards to the static newInstance(), which
 * constructs the view model and then passes it, with an ExchangeApi from the provider, to
 * RepositoryBinder.setRepository.
 */
package gold.everest.android.ui.setting;

import dagger.internal.Factory;
import gold.everest.android.api.ExchangeApi;
import gold.everest.android.base.RepositoryBinder;
import javax.inject.Provider;

public final class SettingViewModelFactory implements Factory<SettingViewModel> {
  private final Provider<ExchangeApi> repositoryProvider;

  public SettingViewModelFactory(Provider<ExchangeApi> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SettingViewModel get() {
    return newInstance(repositoryProvider);
  }

  public static SettingViewModelFactory create(Provider<ExchangeApi> repositoryProvider) {
    return new SettingViewModelFactory(repositoryProvider);
  }

  public static SettingViewModel newInstance(Provider<ExchangeApi> repositoryProvider) {
    SettingViewModel instance = new SettingViewModel();
    // Calls repositoryProvider.get() once per view model built, so each instance gets whatever the
    // provider returns at that moment.
    RepositoryBinder.setRepository(instance, repositoryProvider.get());
    return instance;
  }
}
