/*
 * Describes a no-coverage dispatch error dialog with a fixed title and message. The shown callback
 * is optional, and there is never a dismiss callback.
 */
package app.dialogs

import com.belronex.fleetcars.R

class NoCoverageDispatchError(
    override val onShownCallback: (() -> Unit)? = null
) : ErrorDialogEvent(
    titleRes = R.string.coverage_dispatch_error_title,
    messageRes = R.string.coverage_dispatch_error_description
) {
    /**
     * The class is final and fixes onDismiss at null, so equality varies only with
     * onShownCallback. The dismiss term adds 0 to the hash: a shown callback hashing to 5 gives
     * 31·5 = 155.
     */
    override val onDismiss: (() -> Unit)? = null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NoCoverageDispatchError) return false

        if (onShownCallback != other.onShownCallback) return false
        if (onDismiss != other.onDismiss) return false

        return true
    }

    override fun hashCode(): Int {
        var result = onShownCallback?.hashCode() ?: 0
        result = 31 * result + (onDismiss?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NoCoverageDispatchError(" +
                "onShownCallback=$onShownCallback, " +
                "onDismiss=$onDismiss" +
                ")"
    }
}
