/*
 * Two-button prompt whose four required callbacks override the base properties and are also passed
 * to the ErrorDialogEvent constructor, so none is ever null; title, message and button labels come
 * from fixed resources.
 */
package app.dialogs

import com.belronex.fleetcars.R

data class PairingConfirmDismissEvent(
    override val positiveAction: () -> Unit,
    override val negativeAction: () -> Unit,
    override val onShownCallback: () -> Unit,
    override val onCancel: () -> Unit
) : ErrorDialogEvent(
    titleRes = R.string.pair_pay_offer_dismiss_prompt_title,
    messageRes = R.string.pair_pay_offer_dismiss_prompt_description,
    primaryButtonRes = R.string.pair_pay_offer_dismiss_prompt_confirm,
    secondaryButtonRes = R.string.pair_pay_offer_dismiss_prompt_cancel,
    negativeAction = negativeAction,
    onShownCallback = onShownCallback,
    onCancel = onCancel,
    positiveAction = positiveAction
)
