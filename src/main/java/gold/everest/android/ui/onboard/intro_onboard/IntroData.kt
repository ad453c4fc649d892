/*
 * Holds one intro card: a drawable resource id, a title and info text.
 */
package gold.everest.android.ui.onboard.intro_onboard

data class IntroData(var resourceImage: Int, var title: String, var info: String)
