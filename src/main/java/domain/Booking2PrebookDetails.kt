package domain

import java.time.ZonedDateTime

/** A booking for later carries its pickup time (the delivery authorization tells a prebooked delivery by it). */
val Booking2.prebookDetails: ZonedDateTime? get() = pickupTime
