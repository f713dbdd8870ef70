package app.booking.offer

import fare2.Fare

/** The fares of one offer: with the applied coupon, and without it (shown struck through), and the offer's ETA. */
class FareState(var version: Int) {
    var fare: Fare? = null
    var previousFare: Fare? = null
    var eta: String? = null
}
