/*
 * Describes a native no-coverage error dialog with a fixed title and message. The shown and
 * dismiss callbacks are both optional and default to null.
 */
package app.dialogs

import com.belronex.fleetcars.R

class NoCoverageNativeError(
    override val onShownCallback: (() -> Unit)? = null,
    override val onDismiss: (() -> Unit)? = null
) :
    ErrorDialogEvent(
        titleRes = R.string.coverage_error_native_title,
        messageRes = R.string.coverage_error_native_description
    ) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NoCoverageNativeError) return false

        if (onShownCallback != other.onShownCallback) return false
        if (onDismiss != other.onDismiss) return false

        return true
    }

    /**
     * Folds the two callback hashes with 31: a shown hash of 2 and a dismiss hash of 3 give 31·2 +
     * 3 = 65. With both null the result is 0, so two bare instances are equal.
     */
    override fun hashCode(): Int {
        var result = onShownCallback?.hashCode() ?: 0
        result = 31 * result + (onDismiss?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NoCoverageNativeError(" +
                "onShownCallback=$onShownCallback, " +
                "onDismiss=$onDismiss" +
                ")"
    }
}
