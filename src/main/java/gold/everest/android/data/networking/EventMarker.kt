/*
 * Declares no members, so implementing it only tags a type.
 */
package gold.everest.android.data.networking

interface EventMarker {
}
