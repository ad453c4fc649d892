/*
 * Cycles a SimpleRecyclerView through its items on a timer. startAutoScroll stores the view and
 * posts a runnable after one second. The runnable advances currentPosition, smooth-scrolls there,
 * wraps to the first item after the last, and reposts itself every four seconds.
 */
package gold.everest.android.components

import android.os.Handler

import com.jaychang.srv.SimpleRecyclerView

class AutoScrollHandler : Handler() {

    var recyclerView: SimpleRecyclerView? = null
        private set
    var currentPosition = 0
    private val scrollRunnable = object : Runnable {
        override fun run() {
            // With 3 items the positions run 1, 2, then back to 0.
            if (recyclerView?.itemCount == currentPosition + 1) {
                currentPosition = 0
            } else {
                currentPosition++
            }

            recyclerView?.smoothScrollToPosition(currentPosition)

            this@AutoScrollHandler.postDelayed(this, 4000)
        }
    }

    fun startAutoScroll(rv: SimpleRecyclerView) {
        recyclerView = rv
        postDelayed(scrollRunnable, 1000)
    }

}
