/*
 * Confirmation dialog event before deleting the account, with a delete button and a cancel button.
 */
package app.dialogs

import app.profile2.DeleteAccountAction
import com.belronex.fleetcars.R

class DeleteAccountConfirmationEvent(positiveAction: DeleteAccountAction) :
    ErrorDialogEvent(
        titleRes = R.string.delete_account_dialog_title,
        messageRes = R.string.delete_account_dialog_text,
        primaryButtonRes = R.string.delete_account_cta_title,
        secondaryButtonRes = R.string.dialog_button_cancel
    ) {
    /**
     * The passed action becomes the primary (delete) button's action; the cancel button keeps the
     * base class's default.
     */
    override val positiveAction: (() -> Unit)? = positiveAction
}
