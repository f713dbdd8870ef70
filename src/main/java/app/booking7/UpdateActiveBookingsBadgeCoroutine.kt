/*
 * Posts a badge that is visible only when bookings is non-null and non-empty: null or an empty
 * list hides it, and text passes through unchanged.
 */
package app.booking7

import app.cell.model.BadgeModel

internal fun BookingViewModel.updateActiveBookingsBadge(bookings: List<*>?, text: String?) {
    val isVisible = !bookings.isNullOrEmpty()
    activeBookingsBadge.postValue(BadgeModel(isVisible, text))
}
