package app.dialogs

import com.belronex.fleetcars.R

data class TravelRulesFrequencyError(
    private val titleString: String?
) : ErrorDialogEvent(
    messageRes = R.string.booking_error_frequency_rule_description,
) {
    override fun getTitleString(): String? {
        return titleString
    }
}
