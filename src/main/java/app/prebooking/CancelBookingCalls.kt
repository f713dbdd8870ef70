package app.prebooking

/** "Cancel booking" on the payment-authorization sheet (CancelBookingRequest calls it on the view model). */
internal suspend fun PrebookingViewModel.CancelBookingContinuation2(bookingId: String) = cancelBookingContinuation2(this, bookingId)
