/*
 * ViewPager whose user swipes are ignored while scrollable is false, its default; setting it true
 * restores normal dragging.
 */
package gold.everest.android.components.view_pager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class DisabledScrollingViewPager(context: Context, attrs: AttributeSet?) : ViewPager(context, attrs) {
    var scrollable = false

    /**
     * The && skips the super call when scrollable is false.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent) =
        scrollable && super.onInterceptTouchEvent(ev)

    override fun onTouchEvent(event: MotionEvent) = scrollable && super.onTouchEvent(event)
}
