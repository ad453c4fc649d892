package gold.everest.android.ui.sample.activity;

import g.a.c_2;

import gold.everest.android.api.ExchangeApi;
import gold.everest.android.base.RepositoryBinder;
import i.a.a;

/**
 * Each get() creates the activity with a plain constructor call, reading the provider once per
 * instance.
 */
public final class DefaultSampleActivityFactory implements c_2<DefaultSampleActivity> {
  private final a<ExchangeApi> repositoryProvider;

  public DefaultSampleActivityFactory(a<ExchangeApi> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public DefaultSampleActivity get() {
    return newInstance(repositoryProvider);
  }

  public static DefaultSampleActivityFactory create(a<ExchangeApi> repositoryProvider) {
    return new DefaultSampleActivityFactory(repositoryProvider);
  }

  public static DefaultSampleActivity newInstance(a<ExchangeApi> repositoryProvider) {
    DefaultSampleActivity instance = new DefaultSampleActivity();
    // This happens after the constructor returns, so the constructor never sees the repository.
    RepositoryBinder.setRepository(instance, repositoryProvider.get());
    return instance;
  }
}
