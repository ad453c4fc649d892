/*
 * Pairs a channel string with a json string, neither reassignable.
 */
package gold.everest.android.tracking

class ChannelPayload(val channel: String, val json: String)
