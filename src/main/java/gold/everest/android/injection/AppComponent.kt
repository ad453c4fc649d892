/*
 * Singleton Dagger component that injects EverestGoldApplication; its builder binds the
 * application instance so bindings can request it.
 */
package gold.everest.android.injection

import dagger.BindsInstance
import dagger.Component
import gold.everest.android.EverestGoldApplication
import javax.inject.Singleton

// 应用注入器
@Component
@Singleton
interface AppComponent {

    fun inject(application: EverestGoldApplication)

    @Component.Builder
    interface ComponentBuilder {
        @BindsInstance
        fun application(application: EverestGoldApplication): ComponentBuilder

        fun build(): AppComponent
    }

}
