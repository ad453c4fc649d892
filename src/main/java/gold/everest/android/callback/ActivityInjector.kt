/*
 * Wires Dagger injection into the app's activities and fragments through lifecycle callbacks.
 * registerCallbacks builds the component with the application bound, injects the application, then
 * registers an activity callback. Each created activity that implements HasAndroidInjector is
 * injected, and every FragmentActivity gets a fragment callback that injects fragments marked
 * InjectableFragment before their own onCreate runs. Activities created before registerCallbacks
 * is called never reach the callback, so they are not injected.
 */
package gold.everest.android.callback

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import dagger.android.AndroidInjection
import dagger.android.support.AndroidSupportInjection
import dagger.android.HasAndroidInjector
import gold.everest.android.EverestGoldApplication
import gold.everest.android.di.injection.DaggerAppComponent

// 注入器工具类
object ActivityInjector {

    fun registerCallbacks(app: EverestGoldApplication) {
        val appComponent = DaggerAppComponent.builder().apply {
            application(app)
        }.build()
        appComponent.inject(app)
        app.registerActivityLifecycleCallbacks(ActivityInjectionCallbacks())
    }

    // Activity 注入
    private class ActivityInjectionCallbacks : Application.ActivityLifecycleCallbacks {

        /**
         * Runs during the activity's super.onCreate, so injected fields are ready for the rest of
         * its onCreate; the other callbacks do nothing.
         */
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            activity.injectActivity()
        }

        override fun onActivityStarted(activity: Activity) {}

        override fun onActivityResumed(activity: Activity) {}

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {}

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {}

    }

    // Fragment 注入
    private class FragmentInjectionCallbacks : FragmentManager.FragmentLifecycleCallbacks() {

        /**
         * This fires before the fragment's own onCreate; fragments without the InjectableFragment
         * marker are left alone.
         */
        override fun onFragmentPreCreated(fm: FragmentManager, f: Fragment, savedInstanceState: Bundle?) {
            if (f is InjectableFragment) {
                AndroidSupportInjection.inject(f)
            }
        }

    }

    /**
     * Only activities implementing HasAndroidInjector are injected themselves.
     */
    private fun Activity.injectActivity() {
        if (this is HasAndroidInjector) {
            AndroidInjection.inject(this)
        }
        if (this is FragmentActivity) {
            // The true flag makes the callback also cover child fragments nested inside this
            // manager's fragments.
            supportFragmentManager?.registerFragmentLifecycleCallbacks(
                FragmentInjectionCallbacks(), true
            )
        }
    }

}
