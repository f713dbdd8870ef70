/*
 * Holds the display values for one booking address cell and defines value equality by hand rather
 * than as a data class. The equals, hashCode and toString methods cover the same thirteen
 * properties in the same order, so two equal models always hash alike. The selection callback is
 * one of those properties, so equality also depends on the callback's own equals.
 */
package app.cell.model

import domain.BookingStatus2
import domain.DomainScheduleType

/**
 * Every property has a default, so a model can be built with no arguments; label then defaults to
 * an empty string and status to UNKNOWN.
 */
class AddressInfoCellModel(
    val id: String? = null,
    val time: String? = null,
    val date: String? = null,
    val pickup: String? = null,
    val destination: String? = null,
    val vias: List<String> = emptyList(),
    val isInProgress: Boolean? = false,
    val label: String = "",
    val subLabel: String? = null,
    val status: BookingStatus2 = BookingStatus2.UNKNOWN,
    val scheduleType: DomainScheduleType? = null,
    val requiresPaymentAuthorization: Boolean = false,
    val onItemSelected: ((Int) -> Unit)? = null,
) {
    /**
     * Returns false at the first property that differs; vias is compared by list contents, element
     * by element, not by list identity.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddressInfoCellModel) return false
        if (id != other.id) return false
        if (time != other.time) return false
        if (date != other.date) return false
        if (pickup != other.pickup) return false
        if (destination != other.destination) return false
        if (vias != other.vias) return false
        if (isInProgress != other.isInProgress) return false
        if (label != other.label) return false
        if (subLabel != other.subLabel) return false
        if (status != other.status) return false
        if (scheduleType != other.scheduleType) return false
        if (requiresPaymentAuthorization != other.requiresPaymentAuthorization) return false
        if (onItemSelected != other.onItemSelected) return false
        return true
    }

    /**
     * Folds each property into a running total, multiplying by 31 before each add, with null
     * adding 0; for example, with id and time both null the result is still 0 after two steps.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = result * 31 + (time?.hashCode() ?: 0)
        result = result * 31 + (date?.hashCode() ?: 0)
        result = result * 31 + (pickup?.hashCode() ?: 0)
        result = result * 31 + (destination?.hashCode() ?: 0)
        result = result * 31 + vias.hashCode()
        result = result * 31 + (isInProgress?.hashCode() ?: 0)
        result = result * 31 + label.hashCode()
        result = result * 31 + (subLabel?.hashCode() ?: 0)
        result = result * 31 + status.hashCode()
        result = result * 31 + (scheduleType?.hashCode() ?: 0)
        // The non-null flag adds 1 when true and 0 when false.
        result = result * 31 + (if (requiresPaymentAuthorization) 1 else 0)
        result = result * 31 + (onItemSelected?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AddressInfoCellModel(id=$id, time=$time, date=$date, pickup=$pickup, destination=$destination, vias=$vias, isInProgress=$isInProgress, label=$label, subLabel=$subLabel, status=$status, scheduleType=$scheduleType, requiresPaymentAuthorization=$requiresPaymentAuthorization, onItemSelected=$onItemSelected)"
    }

}
