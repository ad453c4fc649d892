package gold.everest.android.util

import androidx.databinding.BaseObservable
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * A data-bound property of a [BaseObservable]: it keeps its value and, when the value changes,
 * notifies the bindings of the property's BR id, so bound views refresh.
 */
class DelegateFactory<T>(private var value: T, private val brId: Int) : ReadWriteProperty<BaseObservable, T> {

    override fun getValue(thisRef: BaseObservable, property: KProperty<*>): T = value

    override fun setValue(thisRef: BaseObservable, property: KProperty<*>, value: T) {
        if (this.value == value) return
        this.value = value
        thisRef.notifyPropertyChanged(brId)
    }

    companion object {
        fun <T> bindable(initial: T, brId: Int) = DelegateFactory(initial, brId)
    }
}
