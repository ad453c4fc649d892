package gold.everest.android.ui.setting;

import g.a.c_2;
import gold.everest.android.api.ExchangeApi;
import gold.everest.android.base.RepositoryBinder;
import i.a.a;

/**
 * Every get() creates a new SettingViewModel and reads the provider once for it.
 */
public final class SettingViewModelFactory implements c_2<SettingViewModel> {
  private final a<ExchangeApi> repositoryProvider;

  public SettingViewModelFactory(a<ExchangeApi> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SettingViewModel get() {
    return newInstance(repositoryProvider);
  }

  public static SettingViewModelFactory create(a<ExchangeApi> repositoryProvider) {
    return new SettingViewModelFactory(repositoryProvider);
  }

  public static SettingViewModel newInstance(a<ExchangeApi> repositoryProvider) {
    SettingViewModel instance = new SettingViewModel();
    // Runs after the constructor, so nothing the constructor does can see the repository.
    RepositoryBinder.setRepository(instance, repositoryProvider.get());
    return instance;
  }
}
