package app.booking3

/** The ride's tip options' name for the in-memory current booking use case. */
typealias CurrentBookingUseCaseImpl = FetchCurrentInMemoryBookingUseCaseImpl
