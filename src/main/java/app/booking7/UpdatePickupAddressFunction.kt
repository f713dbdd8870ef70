package app.booking7

import app.map.models.AddressMapMarkerModel
import app.ui.decor.getAppString
import com.belronex.fleetcars.R

/**
 * Writes the resolved address, or the empty-state label, onto the pickup marker and sets its flags.
 */
internal class UpdatePickupAddressFunction(
    private val viewModel: BookingViewModel,
    private val formattedAddress: String?,
    private val isLoading: Boolean,
) : (AddressMapMarkerModel) -> AddressMapMarkerModel {

    private val isGooglePlusCode: Boolean = false

    override fun invoke(markerState: AddressMapMarkerModel): AddressMapMarkerModel = markerState.copy(
        description = formattedAddress ?: viewModel.getAppString(
            R.string.pickup_address_empty_state_label
        ),
        isLoading = isLoading,
        isLocationOnly = false,
        isGooglePlusCode = isGooglePlusCode
    )
}
