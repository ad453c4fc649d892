/*
 * Inflates the subclass's layout, through data binding when isDataBound() is true, and once the
 * view exists creates an ErrorHandler bound to the subclass's view model before calling
 * setupViews. The order matters: binding is set in onCreateView and baseAction in onViewCreated,
 * so both are ready inside setupViews. onDestroyView forwards to the optional onViewDestroyed
 * hook.
 */
package gold.everest.android.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import gold.everest.android.di.ViewModelFactory
import javax.inject.Inject

abstract class BaseFragment<VDB : ViewDataBinding> : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Set only when isDataBound() returns true; reading it otherwise throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: VDB
    @get:JvmName("baseAction")
    lateinit var baseAction: ErrorHandler

    fun getBaseAction(): ErrorHandler = baseAction

    abstract fun getLayoutId(): Int
    abstract fun getViewModel(): BaseViewModel?
    abstract fun isDataBound(): Boolean
    protected abstract fun setupViews()
    open fun onViewDestroyed() {}

    private fun initBaseAction() {
        // When the view is recreated, the existing handler is kept, so the view model's observers
        // are not registered a second time.
        if (::baseAction.isInitialized) return
        context?.let { ctx ->
            baseAction = ErrorHandler(ctx).also {
                // The fragment itself is the LifecycleOwner, not viewLifecycleOwner, so the
                // observers last until the fragment is destroyed.
                it.bindViewModel(this, getViewModel())
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        if (isDataBound()) {
            binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
            // Lets binding expressions observe LiveData for the fragment view's lifecycle.
            binding.lifecycleOwner = viewLifecycleOwner
            return binding.root
        }
        return inflater.inflate(getLayoutId(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initBaseAction()
        setupViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onViewDestroyed()
    }
}
