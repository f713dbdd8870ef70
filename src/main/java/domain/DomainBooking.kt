package domain

/**
 * The domain booking under the name the booking use cases and repositories give it.
 */
typealias DomainBooking = Booking2
