/*
 * Row click callback that takes an index and ignores it.
 */
package gold.everest.android.ui.home

internal object NoOpIntListener : (Int) -> Unit {
  override fun invoke(p1: Int) {
    invokeNoOp(p1)
  }

  private fun invokeNoOp(h1: Int) {}
}
