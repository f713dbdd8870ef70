package domain

/** The booking, as the booking request use cases name it. */
typealias Booking = Booking2
