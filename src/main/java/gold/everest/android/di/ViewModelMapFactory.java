/*
 * Supplies a ViewModelFactory built from a map of ViewModel classes to providers of those
 * ViewModels; the map is resolved from its provider on each get().
 */
package gold.everest.android.di;

import androidx.lifecycle.ViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;
import java.util.Map;

public final class ViewModelMapFactory implements Factory<ViewModelFactory> {
  private final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider;

  public ViewModelMapFactory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider) {
    this.viewModelsProvider = viewModelsProvider;
  }

  public static ViewModelMapFactory create(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider) {
    return new ViewModelMapFactory(viewModelsProvider);
  }

  /**
   * Creates a new ViewModelFactory on every call and hands it the resolved map directly. Unlike
   * the module-backed factories, there is no null check here.
   */
  public static ViewModelFactory provideInstance(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider) {
    return new ViewModelFactory(viewModelsProvider.get());
  }

  @Override
  public ViewModelFactory get() {
    return provideInstance(viewModelsProvider);
  }
}
