package gold.everest.android.base

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.GravityCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import gold.everest.android.R
import gold.everest.android.di.ViewModelFactory
import gold.everest.android.util.LanguageManager
import java.util.Locale
import javax.inject.Inject

/**
 * Base of the app's screens. ActivityInjector injects [viewModelFactory] and [fragmentInjector]
 * during super.onCreate; then onCreate runs the hooks in order: [onPreCreate],
 * [initActivityHelper] (status bar), the content from [getLayoutId] (data bound when the layout
 * has a binding), the toolbar ([initToolbar]), the [errorHandler] bound to [getBaseViewModel],
 * [initData], [setupViews] and [onSetupComplete]. [releaseResources] runs in onDestroy.
 *
 * Content fragments go into R.id.container_content; the toolbar is the layout's R.id.toolbar
 * with its title in R.id.tv_title and back control R.id.btn_back; the drawer is R.id.drawer_layout.
 */
abstract class BaseActivity<VDB : ViewDataBinding> : AppCompatActivity(), HasAndroidInjector {

    @Inject
    @get:JvmName("viewModelFactory")
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    lateinit var binding: VDB

    /** Shows this screen's loading and errors and opens other screens. */
    lateinit var errorHandler: ErrorHandler

    val navigator: ErrorHandler get() = errorHandler

    /** The injected factory, so view models get their repository. */
    val defaultViewModelFactory: ViewModelProvider.Factory get() = viewModelFactory

    fun getViewModelFactory(): ViewModelFactory = viewModelFactory

    @Suppress("UNCHECKED_CAST")
    override fun androidInjector(): AndroidInjector<Any> = fragmentInjector as AndroidInjector<Any>

    abstract fun getLayoutId(): Int

    /** The view model whose loading and errors [errorHandler] shows; null for none. */
    abstract fun getBaseViewModel(): BaseViewModel?

    open fun onPreCreate() {}

    /** Where a screen sets up its status bar. */
    open fun initActivityHelper() {}

    /** False for a layout without data binding; [binding] then stays unset. */
    open fun isDataBound(): Boolean = true

    open fun hasToolbar(): Boolean = true

    open fun isFullScreen(): Boolean = false

    open fun hasBackButton(): Boolean = true

    open fun initData() {}

    open fun setupViews() {}

    open fun onSetupComplete() {}

    open fun releaseResources() {}

    /** Runs [action]; a screen may change what a finished action does. */
    open fun execute(action: () -> Unit) {
        action()
    }

    /** Screens read their resources in the chosen language; a locale without a region keeps the device's (CountryDetector reads it). */
    override fun attachBaseContext(newBase: Context) {
        val config = Configuration(newBase.resources.configuration)
        val locale = LanguageManager.toLocale(LanguageManager.currentLanguage)
        config.setLocale(if (locale.country.isEmpty()) Locale(locale.language, config.locale.country) else locale)
        super.attachBaseContext(newBase.createConfigurationContext(config))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        onPreCreate()
        initActivityHelper()
        if (isDataBound()) {
            val bound: VDB? = DataBindingUtil.setContentView(this, getLayoutId())
            if (bound != null) {
                binding = bound
                bound.lifecycleOwner = this
            }
        } else {
            setContentView(getLayoutId())
        }
        initToolbar()
        errorHandler = ErrorHandler(this).also { it.bindViewModel(this, getBaseViewModel()) }
        initData()
        setupViews()
        onSetupComplete()
    }

    override fun onDestroy() {
        releaseResources()
        super.onDestroy()
    }

    // Toolbar

    /**
     * Shows or hides the toolbar and the back control as the hooks say; back closes the screen.
     * The base adds no toolbar of its own, so [hasToolbar] false leaves the screen's own header.
     */
    fun initToolbar() {
        findViewById<View?>(R.id.toolbar)?.visibility =
            if (!isFullScreen()) View.VISIBLE else View.GONE
        findViewById<View?>(R.id.btn_back)?.let { back ->
            back.visibility = if (hasBackButton()) View.VISIBLE else View.GONE
            back.setOnClickListener { onBackPressed() }
        }
    }

    // The titles shown, newest last; a screen that goes back pops the one it leaves.
    val backStack = java.util.Stack<String?>()

    fun setToolbarTitle(title: String?) {
        backStack.push(title)
        findViewById<TextView?>(R.id.tv_title)?.text = title
        supportActionBar?.title = title
    }

    fun setToolbarTitle(titleRes: Int) = setToolbarTitle(getString(titleRes))

    // Drawer

    fun initDrawer() {
        findViewById<DrawerLayout?>(R.id.drawer_layout)?.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED)
    }

    fun openDrawer() {
        findViewById<DrawerLayout?>(R.id.drawer_layout)?.openDrawer(GravityCompat.START)
    }

    fun closeMenuDrawer() {
        findViewById<DrawerLayout?>(R.id.drawer_layout)?.closeDrawer(GravityCompat.START)
    }

    // Fragments in R.id.container_content; bundle, when given, becomes the fragment's arguments.

    /** Puts [fragment] in place of the current content, without a back-stack entry. */
    fun showFragment(bundle: Bundle?, fragment: Fragment) {
        bundle?.let { fragment.arguments = it }
        supportFragmentManager.beginTransaction()
            .replace(R.id.container_content, fragment)
            .commit()
    }

    fun replaceFragment(bundle: Bundle?, fragment: Fragment) = showFragment(bundle, fragment)

    /** Puts [fragment] in place of the current content; Back returns to it. */
    fun openFragment(bundle: Bundle?, fragment: Fragment) {
        bundle?.let { fragment.arguments = it }
        supportFragmentManager.beginTransaction()
            .replace(R.id.container_content, fragment)
            .addToBackStack(null)
            .commit()
    }

    /** Lays [fragment] over the current content; Back removes it. */
    fun addFragment(bundle: Bundle?, fragment: Fragment) {
        bundle?.let { fragment.arguments = it }
        supportFragmentManager.beginTransaction()
            .add(R.id.container_content, fragment)
            .addToBackStack(null)
            .commit()
    }

    /** Drops every back-stack entry, then shows [fragment] as the content. */
    fun clearBackBaseStack(bundle: Bundle?, fragment: Fragment) {
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        showFragment(bundle, fragment)
    }

    // Navigation

    fun navigateTo(clz: Class<*>) {
        startActivity(Intent(this, clz))
    }

    fun navigateTo(clz: Class<*>, bundle: Bundle?) {
        startActivity(Intent(this, clz).apply { bundle?.let { putExtras(it) } })
    }

    fun navigateToWithExtras(clz: Class<*>, bundle: Bundle? = null) = navigateTo(clz, bundle)

    fun navigateWithFlags(clz: Class<*>, flags: Int) {
        startActivity(Intent(this, clz).apply { addFlags(flags) })
    }

    fun navigateForResult(clz: Class<*>, bundle: Bundle?, requestCode: Int) {
        startActivityForResult(Intent(this, clz).apply { bundle?.let { putExtras(it) } }, requestCode)
    }
}
