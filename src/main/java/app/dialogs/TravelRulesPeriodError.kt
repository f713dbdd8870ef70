/*
 * Error dialog with a fixed period-rule message resource and a nullable runtime title string.
 */
package app.dialogs

import com.belronex.fleetcars.R

class TravelRulesPeriodError(override val titleString: String?) :
    ErrorDialogEvent(
        messageRes = R.string.booking_error_period_rule_description
    ) {
    /**
     * Only titleString decides equality and the hash; two null titles compare equal and hash to 0.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TravelRulesPeriodError) return false

        if (titleString != other.titleString) return false

        return true
    }

    override fun hashCode(): Int {
        return titleString?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "TravelRulesPeriodError(" +
                "titleString=$titleString" +
                ")"
    }
}
