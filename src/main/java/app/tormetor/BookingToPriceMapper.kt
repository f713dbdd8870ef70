package app.tormetor

import domain.Booking2

/** The ride's price (its total, else its fare price) with two decimals, or null when the booking has none. */
internal class BookingToPriceMapper(
    private val viewModel: DriverDetailsViewModel,
) : (Booking2) -> String? {
    override fun invoke(booking: Booking2): String? = booking.price?.amount?.let { "%.2f".format(it) }
}
