/*
 * Yes and cancel prompt with fixed texts; the caller's optional positiveAction, null by default,
 * overrides the base one.
 */
package app.dialogs

import com.belronex.fleetcars.R

data class PaymentAuthorizationDismissDialogEvent(
    override val positiveAction: (() -> Unit)? = null
) : ErrorDialogEvent(
    titleRes = R.string.elnoVia_backbutton_prompt_title,
    messageRes = R.string.elnoVia_backbutton_prompt_message,
    primaryButtonRes = R.string.dialog_button_yes,
    secondaryButtonRes = R.string.dialog_button_cancel,
)
