package booking

/** The booking screen's view model, as the prebooking edit fragment imports it. */
typealias BookingViewModel = app.booking7.BookingViewModel
