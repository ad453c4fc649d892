/*
 * Static helpers that write Dagger-supplied values straight into a BaseActivity's fragment
 * injector and view model factory fields, with no checks, so a null argument is stored as is.
 */
package gold.everest.android.base;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import dagger.android.DispatchingAndroidInjector;

import gold.everest.android.di.ViewModelFactory;

public final class FragmentMemberSetter {

  public static <DB extends ViewDataBinding> void setFragmentInjector(BaseActivity<DB> instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  public static <DB extends ViewDataBinding> void setViewModelFactory(BaseActivity<DB> instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
