package app.booking3

import booking2.BookingLookupResult

/** The payment authorization's name for the in-memory current booking use case. */
typealias CurrentInMemoryBookingUseCaseImpl = FetchCurrentInMemoryBookingUseCaseImpl

/** The current booking as the payment authorization polls it. */
suspend fun FetchCurrentInMemoryBookingUseCaseImpl.fetchCurrentBooking(): BookingLookupResult = getCurrentBookingFromMemory()
