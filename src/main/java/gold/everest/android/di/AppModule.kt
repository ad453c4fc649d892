/*
 * Supplies app-wide Dagger bindings: the application as Context, a Goldfinger instance, an
 * encrypted MMKV store, a Gson configuration and a PublicInfoCache built from CountryStore and
 * Gson.
 */
package gold.everest.android.di

import android.content.Context
import co.infinum.goldfinger.Goldfinger
import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.tencent.mmkv.MMKV
import dagger.Module
import dagger.Provides
import gold.everest.android.EverestGoldApplication
import gold.everest.android.cache.CountryStore
import gold.everest.android.cache.PublicInfoCache
import javax.inject.Singleton

// 全局注入
@Module
class AppModule {

    @Provides
    fun provideContext(application: EverestGoldApplication): Context = application

    @Provides
    @Singleton
    fun provideGoldfinger(context: Context): Goldfinger =
        Goldfinger.Builder(context).build()

    /**
     * Unscoped, so each injection point gets a new PublicInfoCache.
     */
    @Provides
    fun provideSymbolRepository(symbolManager: CountryStore, gson: Gson): PublicInfoCache =
        PublicInfoCache(symbolManager, gson)

    @Provides
    @Singleton
    fun provideMmkv(): MMKV {
        // The Firebase instance ID serves as the MMKV encryption key; @Singleton means the store
        // is opened once per component.
        val key = FirebaseInstanceId.getInstance().id
        return MMKV.mmkvWithID("EverestGoldApp", MMKV.SINGLE_PROCESS_MODE, key)
    }

    @Provides
    fun provideGson(): Gson = GsonBuilder().apply {
        // Null fields are written as JSON null, and setLenient lets nonstandard JSON be parsed.
        serializeNulls()
        setLenient()
    }.create()

}
