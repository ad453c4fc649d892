package gold.everest.android.ui.setting;

import g.a.c_2;
import gold.everest.android.api.ExchangeApi;
import gold.everest.android.base.RepositoryBinder;
import i.a.a;

/**
 * Every get() builds a new ChangePasswordViewModel through newInstance. No instance is held, so
 * callers never share state through this factory.
 */
public final class ChangePasswordViewModelFactory implements c_2<ChangePasswordViewModel> {
  private final a<ExchangeApi> repositoryProvider;

  public ChangePasswordViewModelFactory(a<ExchangeApi> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChangePasswordViewModel get() {
    return newInstance(repositoryProvider);
  }

  public static ChangePasswordViewModelFactory create(a<ExchangeApi> repositoryProvider) {
    return new ChangePasswordViewModelFactory(repositoryProvider);
  }

  public static ChangePasswordViewModel newInstance(a<ExchangeApi> repositoryProvider) {
    ChangePasswordViewModel instance = new ChangePasswordViewModel();
    // Bound only once construction has finished, so the constructor never sees the repository.
    RepositoryBinder.setRepository(instance, repositoryProvider.get());
    return instance;
  }
}
