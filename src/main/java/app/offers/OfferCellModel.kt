/*
 * Holds the display data for one offer cell and builds a comma-joined description from it. Most
 * fields default to empty strings or null, so a cell can be built from just id and name.
 */
package app.offers

import android.content.Context
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.base.PropertyState

data class OfferCellModel(
    val id: String,
    val name: String,
    val iconUrl: String? = null,
    val fallbackIcon: Int? = null,
    val seats: String = "",
    val fare: String? = "",
    val discountedFare: String? = null,
    val costContentDescriptor: String = "",
    val eta: String = "",
    val fareType: String? = null,
    val coupon: PropertyState<String>? = PropertyState(),
    val isAccessible: Boolean = false,
    override val isSelected: Boolean = false,
    val onOfferItemSelected: ((String) -> Unit)? = null,
    val isBookingFeeApplied: Boolean = false
) : OfferCellItem {

    /**
     * Each non-empty part is appended with a leading comma, so the result starts with a comma. For
     * example, name "Saloon", seats "4" and nothing else gives ",Saloon,4". If every part is empty
     * or off, the result is an empty string.
     */
    fun buildDescription(context: Context) = buildString {
        if (name.isNotEmpty())
            append(",$name")
        if (seats.isNotEmpty())
            append(",$seats")
        if (isAccessible)
            append(",${context.getString(R.string.booking_screen_button_wheelchair_accessibility)}")
        if (eta.isNotEmpty())
            append(",$eta")
        if (costContentDescriptor.isNotEmpty())
            append(",$costContentDescriptor")
        // The coupon is added only when it is non-null and canShowProperty is true; its property
        // is then written as-is.
        if (coupon?.canShowProperty == true) {
            append(",${coupon.property}")
        }
    }
}
