package app.flightinfo

/** The placed booking's flight saver, under the name the prebooking's flight view model imports. */
typealias SavePlacedBookingFlightInfo = SavePlacedBookingFlightInfoUseCase
