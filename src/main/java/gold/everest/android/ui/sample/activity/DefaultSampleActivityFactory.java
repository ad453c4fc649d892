/*
 * Supplies DefaultSampleActivity objects for Dagger by constructing the activity with its
 * no-argument constructor. It then passes the activity, with an ExchangeApi from the provider, to
 * RepositoryBinder.setRepository; get() delegates to the static newInstance().
 */
package gold.everest.android.ui.sample.activity;

import dagger.internal.Factory;

import gold.everest.android.api.ExchangeApi;
import gold.everest.android.base.RepositoryBinder;
import javax.inject.Provider;

public final class DefaultSampleActivityFactory implements Factory<DefaultSampleActivity> {
  private final Provider<ExchangeApi> repositoryProvider;

  public DefaultSampleActivityFactory(Provider<ExchangeApi> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DefaultSampleActivity get() {
    return newInstance(repositoryProvider);
  }

  /**
   * Static counterpart of the constructor; it only wraps the provider and calls nothing on it.
   */
  public static DefaultSampleActivityFactory create(Provider<ExchangeApi> repositoryProvider) {
    return new DefaultSampleActivityFactory(repositoryProvider);
  }

  public static DefaultSampleActivity newInstance(Provider<ExchangeApi> repositoryProvider) {
    DefaultSampleActivity instance = new DefaultSampleActivity();
    RepositoryBinder.setRepository(instance, repositoryProvider.get());
    return instance;
  }
}
