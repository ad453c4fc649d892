/*
 * Builds ChangePasswordViewModel objects for Dagger. The static newInstance() constructs the view
 * model, then hands it and an ExchangeApi taken from the provider to
 * RepositoryBinder.setRepository; get() reuses newInstance() with the provider kept in the field.
 */
package gold.everest.android.ui.setting;

import dagger.internal.Factory;
import gold.everest.android.api.ExchangeApi;
import gold.everest.android.base.RepositoryBinder;
import javax.inject.Provider;

public final class ChangePasswordViewModelFactory implements Factory<ChangePasswordViewModel> {
  private final Provider<ExchangeApi> repositoryProvider;

  public ChangePasswordViewModelFactory(Provider<ExchangeApi> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChangePasswordViewModel get() {
    return newInstance(repositoryProvider);
  }

  public static ChangePasswordViewModelFactory create(Provider<ExchangeApi> repositoryProvider) {
    return new ChangePasswordViewModelFactory(repositoryProvider);
  }

  /**
   * newInstance() is static, so callers can build a view model from any provider without creating
   * this factory.
   */
  public static ChangePasswordViewModel newInstance(Provider<ExchangeApi> repositoryProvider) {
    ChangePasswordViewModel instance = new ChangePasswordViewModel();
    RepositoryBinder.setRepository(instance, repositoryProvider.get());
    return instance;
  }
}
