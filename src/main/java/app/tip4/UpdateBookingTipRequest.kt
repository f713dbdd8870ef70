package app.tip4

/**
 * The tip update request under the name the booking repository and the tip use cases give it.
 */
typealias UpdateBookingTipRequest = DomainUpdateBookingTipRequest
