package app.booking7

import app.cell.model.BadgeModel
import domain.Booking

private fun BookingViewModel.updateActiveBookingsBadge(bookings: List<Booking>?, text: String?) {
    val isVisible = !bookings.isNullOrEmpty()
    activeBookingsBadge.postValue(BadgeModel(isVisible, text))
}
