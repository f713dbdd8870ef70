package app.booking7

/** A sheet placed a booking (a delivery): the booking screen sets itself up again from the current booking. */
fun BookingViewModel.handleEvent() = refresh()
