/*
 * Generic prebooking error dialog. Its overridden callbacks are not passed to the base
 * constructor.
 */
package app.dialogs

import com.belronex.fleetcars.R

data class GenericPrebookingUpdateDialogErrorEvent(
    override val onShownCallback: (() -> Unit)? = null,
    override val onDismiss: (() -> Unit)? = null,
) : ErrorDialogEvent(
    titleRes = R.string.generic_error_title,
    messageRes = R.string.prebook_generic_error
)
