package app.booking.offer

import fare2.Fare

/** The fare of one offer: the latest one, the one before it, and the offer's ETA. */
class FareState(var version: Int) {
    var fare: Fare? = null
        set(value) {
            previousFare = field
            field = value
        }
    var previousFare: Fare? = null
    var eta: String? = null
}
