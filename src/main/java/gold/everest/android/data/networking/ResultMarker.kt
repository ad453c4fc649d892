/*
 * Marker with no members; a class that implements it gains only this type.
 */
package gold.everest.android.data.networking

interface ResultMarker {

}
