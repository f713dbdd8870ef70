package app.prebooking

/** The payment-authorization screen's load states under the name its helpers use (CancelBookingRequest). */
typealias LoadingState = LoadState
