package app.dialogs

import app.pairing.finalization.CancelDismissDialogAction
import app.pairing.finalization.CancelDismissDialogFunction
import app.pairing.finalization.ConfirmDismissDialogAction
import app.pairing.finalization.ConfirmDismissDialogShownAction
import com.belronex.fleetcars.R

data class PairingConfirmDismissEvent(
    override val positiveAction: ConfirmDismissDialogAction,
    override val negativeAction: CancelDismissDialogAction,
    override val onShownCallback: ConfirmDismissDialogShownAction,
    override val onCancel: CancelDismissDialogFunction
) : ErrorDialogEvent(
    titleRes = R.string.pair_pay_offer_dismiss_prompt_title,
    descriptionRes = R.string.pair_pay_offer_dismiss_prompt_description,
    positiveButtonRes = R.string.pair_pay_offer_dismiss_prompt_confirm,
    neutralButtonRes = R.string.pair_pay_offer_dismiss_prompt_cancel,
    negativeAction = negativeAction,
    onShownCallback = onShownCallback,
    onCancel = onCancel,
    positiveAction = positiveAction
)
