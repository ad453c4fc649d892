/*
 * Creates ViewModels from a Dagger-built map of class to Provider, so ViewModelProvider can build
 * instances whose dependencies are injected.
 */
package gold.everest.android.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider

class ViewModelFactory @Inject constructor(
    private val creators: Map<Class<out ViewModel>, @JvmSuppressWildcards Provider<ViewModel>>
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        var creator: Provider<out ViewModel>? = creators[modelClass]
        if (creator == null) {
            // With no exact key, falls back to the first key that is a subclass of modelClass, in
            // map iteration order; asking for a base class returns whichever subclass entry comes
            // first.
            for ((key, value) in creators) {
                if (modelClass.isAssignableFrom(key)) {
                    creator = value
                    break
                }
            }
        }
        // Throws IllegalArgumentException when nothing matches; any exception from the provider is
        // rethrown wrapped in RuntimeException.
        requireNotNull(creator) { "unknown model class $modelClass" }
        return try {
            @Suppress("UNCHECKED_CAST")
            creator.get() as T
        } catch (e: Exception) {
            throw RuntimeException(e)
        }
    }

}
