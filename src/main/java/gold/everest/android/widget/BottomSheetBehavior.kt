package gold.everest.android.widget

import android.view.View

/**
 * The behaviour of a bottom sheet in a CoordinatorLayout (the layout names material's
 * BottomSheetBehavior), seen through one callback that hears only the sheet's state changes
 * (3 expanded, 4 collapsed, ...).
 */
class BottomSheetBehavior private constructor(
    private val behavior: com.google.android.material.bottomsheet.BottomSheetBehavior<View>
) {

    interface BottomSheetCallback {
        fun onStateChanged(bottomSheet: View, newState: Int)
    }

    /** Tells [callback] each new state of the sheet; sliding between states is not reported. */
    fun setCallback(callback: BottomSheetCallback) {
        behavior.addBottomSheetCallback(object : com.google.android.material.bottomsheet.BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                callback.onStateChanged(bottomSheet, newState)
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }

    companion object {
        /** The behaviour of [view], which must be a bottom sheet child of a CoordinatorLayout. */
        @JvmStatic
        fun from(view: View): BottomSheetBehavior =
            BottomSheetBehavior(com.google.android.material.bottomsheet.BottomSheetBehavior.from(view))
    }
}
