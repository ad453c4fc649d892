/*
 * Carries an event name and optional params; the one-argument and no-argument constructors always
 * attach identical fixed EventParams.
 */
package gold.everest.android.tracking

class TrackingEvent(var event: String, val params: EventParams?) {

    constructor(event: String) : this("", EventParams("自定义", "hhh")) {
        this.event = event
    }

    constructor() : this("")

    class EventParams(private val cbId: String, var channel: String)
}
