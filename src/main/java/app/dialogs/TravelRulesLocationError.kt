/*
 * Location rule error: the caller supplies the title, and the message is fixed.
 */
package app.dialogs

import com.belronex.fleetcars.R

data class TravelRulesLocationError(
    override val titleString: String?
) : ErrorDialogEvent(
    messageRes = R.string.booking_error_location_rule_description,
)
