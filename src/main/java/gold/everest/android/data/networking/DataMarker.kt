/*
 * Empty marker interface; implementing it adds a type but no members.
 */
package gold.everest.android.data.networking

interface DataMarker {
}
