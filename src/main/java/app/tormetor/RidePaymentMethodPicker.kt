/*
 * Shows a dialog that lists the payment methods a view model loads and marks the one passed in,
 * then asks for confirmation before it hands a tap back. The view model's uiState drives the body:
 * a spinner while loading, an error line, or the rows once loaded. Tapping a row only stores it in
 * chosen. The confirmation alert built from that state reports the method on confirm, or null on
 * keep or outside dismissal, and clears chosen either way. onDismiss fires only when the outer
 * list dialog itself is dismissed.
 */
package app.tormetor

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.AlertDialog
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.viewmodel.compose.viewModel
import app.payment.selector.LoadingState
import app.ui.decor.paymentIconRes
import com.belronex.core.domain.model.payment.PaymentMethod2
import com.belronex.fleetcars.R
import com.belronex.passengerapp.presentation.screens.booking.prebooking.paymentselection.TelteRexDialogViewModel
import paymentmethods.paymentMethodLabel
import theme.AppTypography
import theme.Bold
import theme.PassengerHostTheme
import theme.Spacing
import theme.body
import theme.textColor
import theme.title

/**
 * The ride's payment-method picker (what the first commit's app/payment/selector/PaymentMethodSelector draws, kept
 * to its list and its confirmation): the account's payment methods, [selectedMethod] marked; the one tapped is handed
 * to [onPaymentSelected] once the passenger confirms it (null when they don't); [onDismiss] closes it.
 */
@Composable
fun RidePaymentMethodPicker(
    selectedMethod: PaymentMethod2?,
    showAllOtherOptionsAfterSelect: Boolean,
    onPaymentSelected: (PaymentMethod2?) -> Unit,
    onDismiss: () -> Unit,
) {
    // viewModel() scopes this instance to the nearest ViewModelStoreOwner, so reopening the picker
    // under the same owner reuses its loaded state.
    val viewModel = viewModel<TelteRexDialogViewModel>()
    val uiState = viewModel.uiState.collectAsState()
    // Keyed on the flag, so the filter reruns only when showAllOtherOptionsAfterSelect changes,
    // not on every recomposition.
    LaunchedEffect(showAllOtherOptionsAfterSelect) {
        viewModel.filterPaymentMethods(showAllOtherOptionsAfterSelect)
    }
    // Holds the method that was tapped but not yet confirmed; null means no confirmation alert is
    // shown. remember keeps it across recompositions only while this picker stays in composition.
    val chosen = remember { mutableStateOf<PaymentMethod2?>(null) }

    // Composed next to the list dialog whenever a choice is pending; every exit clears chosen so
    // the alert goes away, and then reports the outcome.
    chosen.value?.let { method ->
        AlertDialog(
            onDismissRequest = { chosen.value = null; onPaymentSelected(null) },
            confirmButton = {
                TextButton(onClick = { chosen.value = null; onPaymentSelected(method) }) {
                    Text(stringResource(R.string.generic_confirm))
                }
            },
            dismissButton = {
                TextButton(onClick = { chosen.value = null; onPaymentSelected(null) }) {
                    Text(stringResource(R.string.ride_payment_method_picker_button_keep))
                }
            },
            title = { Text(stringResource(R.string.ride_payment_method_picker_confirm_title)) },
            text = { Text(stringResource(R.string.ride_payment_method_picker_confirm_message)) },
        )
    }

    // Dismissing the list dialog, by back or an outside tap, goes straight to onDismiss without
    // calling onPaymentSelected.
    Dialog(onDismissRequest = onDismiss) {
        Surface {
            Column(modifier = Modifier.padding(Spacing.ScreenPadding)) {
                Text(
                    text = stringResource(R.string.generic_header_payment_method),
                    color = PassengerHostTheme.colors.textColor,
                    style = AppTypography.Bold.title,
                )
                Spacer(modifier = Modifier.height(Spacing.ContentPadding))
                // uiState is read here, so each change of loading state recomposes the dialog
                // body.
                when (uiState.value.loadingState) {
                    LoadingState.Loading -> Box(Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
                        CircularProgressIndicator()
                    }
                    LoadingState.Error -> Text(text = stringResource(R.string.ride_payment_method_picker_error))
                    // Row taps only stage the method; the confirmation alert above decides whether
                    // it is reported.
                    LoadingState.Loaded -> PaymentMethodRows(
                        paymentMethods = uiState.value.paymentMethods,
                        selectedMethod = selectedMethod,
                        onPaymentSelected = { chosen.value = it },
                    )
                }
            }
        }
    }
}

@Composable
private fun PaymentMethodRows(
    paymentMethods: List<PaymentMethod2>,
    selectedMethod: PaymentMethod2?,
    onPaymentSelected: (PaymentMethod2) -> Unit,
) {
    val context = LocalContext.current
    // Scrolls vertically so a long list of methods stays reachable inside the dialog.
    Column(modifier = Modifier.verticalScroll(rememberScrollState())) {
        // A row is marked when its id equals selectedMethod's id; with no selected method, no row
        // is marked.
        paymentMethods.forEach { method ->
            val selected = selectedMethod != null && method.id == selectedMethod.id
            androidx.compose.foundation.layout.Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { onPaymentSelected(method) }
                    .padding(vertical = Spacing.ContentPadding),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon is decorative because the label beside it already names the method for
                // accessibility.
                Icon(painter = painterResource(paymentIconRes(method)), contentDescription = null)
                // A Spacer with only start padding inside a Row leaves a horizontal gap of
                // ContentPadding.
                Spacer(modifier = Modifier.padding(start = Spacing.ContentPadding))
                Text(
                    text = paymentMethodLabel(method, context, true).orEmpty(),
                    color = PassengerHostTheme.colors.textColor,
                    style = PassengerHostTheme.typography.body,
                )
                // A check mark follows the label only on the marked row.
                if (selected) {
                    Spacer(modifier = Modifier.padding(start = Spacing.ContentPadding))
                    Text(text = "✓", color = PassengerHostTheme.colors.textColor)
                }
            }
        }
    }
}
