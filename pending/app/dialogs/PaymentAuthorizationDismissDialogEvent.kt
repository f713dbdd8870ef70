package app.dialogs

import com.belronex.fleetcars.R

data class PaymentAuthorizationDismissDialogEvent(
    override val positiveAction: (() -> Unit)? = null
) : ErrorDialogEvent(
    titleRes = R.string.elnoVia_backbutton_prompt_title,
    descriptionRes = R.string.elnoVia_backbutton_prompt_message,
    positiveButtonRes = R.string.dialog_button_yes,
    neutralButtonRes = R.string.dialog_button_cancel,
)
