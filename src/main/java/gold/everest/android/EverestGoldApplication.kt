package gold.everest.android

import android.app.Application
import android.content.Context
import com.tencent.mmkv.MMKV
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import gold.everest.android.callback.ActivityInjector
import javax.inject.Inject

/**
 * The app: keeps its context for code without one, opens MMKV storage before anything reads it,
 * then builds the injector and hooks it to every activity and fragment.
 */
class EverestGoldApplication : Application(), HasAndroidInjector {

    /** Set by the component's inject(app); finds the injector of each activity, fragment and service. */
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun onCreate() {
        super.onCreate()
        appContext = this
        MMKV.initialize(this)
        ActivityInjector.registerCallbacks(this)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    companion object {
        lateinit var appContext: Context
    }
}
