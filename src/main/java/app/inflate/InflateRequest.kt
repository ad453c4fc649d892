/*
 * Immutable holder for one view inflation: tag name, context, optional attributes and parent, and
 * the required fallback view creator.
 */
package app.inflate

import android.content.Context
import android.util.AttributeSet
import android.view.View
import io.github.inflationx.viewpump.FallbackViewCreator

data class InflateRequest(
			public val name: String,
			public val context: Context,
			public val attrs: AttributeSet? = null,
			public val parent: View? = null,
			public val fallbackViewCreator: FallbackViewCreator) {
	/**
	 * Empty companion gives extension functions an InflateRequest-level receiver.
	 */
	companion object
}
