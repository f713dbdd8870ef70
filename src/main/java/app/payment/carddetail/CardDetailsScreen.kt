/*
 * Renders the card-details flow: a full-screen loading animation, the payment sheet wired to the
 * view model, and a success or failure dialog. Each dialog is driven by its own flag in the view
 * model's state. Dismissing either dialog clears its flag and then calls onDone.
 */
package app.payment.carddetail

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.payments.sheet.StripePaymentSheet
import app.ride.ui.DialogHost
import androidx.compose.ui.res.stringResource
import app.ui.LoadingAnimation
import com.belronex.fleetcars.R
import kotlinx.coroutines.flow.update
import theme.PassengerTheme

@Composable
fun CardDetailsScreen(
    viewModel: CardDetailsViewModel
) {
    // Recomposes whenever the view model's state flow emits a new CardDetailsViewState.
    val viewState by viewModel.viewState.collectAsState()

    PassengerTheme {
        if (viewState.isCardAddedDialogVisible) {
            DialogHost.ShowTitledDialog(
                title = stringResource(R.string.payments_dialog_card_added_title),
                showSystemBackDialog = false,
                // Any dismissal hides the dialog and finishes the flow
                onDismiss = { _ ->
                    viewModel.viewState.update {
                        it.copy(isCardAddedDialogVisible = false)
                    }
                    viewModel.onDone()
                },
                content = CardDetailsDialogs.cardAddedDialogContent
            )
        }
        // This dialog is shown for both canceled and failed sheet results. Its dismissal also
        // clears its flag before calling onDone.
        if (viewState.isCardAddedFailedVisible) {
            DialogHost.ShowTitledDialog(
                title = stringResource(R.string.payments_dialog_card_added_fail_title),
                showSystemBackDialog = false,
                onDismiss = { _ ->
                    viewModel.viewState.update {
                        it.copy(isCardAddedFailedVisible = false)
                    }
                    viewModel.onDone()
                },
                content = CardDetailsDialogs.cardAddedFailedDialogContent
            )
        }
        // The loading animation stays behind the dialogs and the sheet for the whole flow, because
        // no state hides it.
        Box(
            modifier = Modifier
                .fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            LoadingAnimation()
        }
        // Passes the result handler and the suspend secret supplier by reference. If the fetch
        // returns null, the sheet receives an empty secret.
        StripePaymentSheet(viewModel::onPaymentSheetResult, viewModel::getCurrentClientSecret)
    }
}
