/*
 * Holds the message bodies of the card-added and card-add-failed dialogs, each a Text read from a
 * string resource when it is composed.
 */
package app.payment.carddetail

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.belronex.fleetcars.R

object CardDetailsDialogs {

    val cardAddedDialogContent: @Composable () -> Unit = {
        Text(stringResource(R.string.payments_dialog_card_added_message))
    }

    val cardAddedFailedDialogContent: @Composable () -> Unit = {
        Text(stringResource(R.string.payments_dialog_card_added_fail_message))
    }
}
