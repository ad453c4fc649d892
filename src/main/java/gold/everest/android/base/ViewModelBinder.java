/*
 * Stores the view model factory directly into a BaseFragment's field; the generic parameter only
 * matches the fragment's binding class.
 */
package gold.everest.android.base;

import androidx.databinding.ViewDataBinding;

import gold.everest.android.di.ViewModelFactory;

public final class ViewModelBinder {

  public static <VDB extends ViewDataBinding> void setViewModelFactory(
      BaseFragment<VDB> instance, ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
