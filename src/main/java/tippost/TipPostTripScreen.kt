/*
 * Draws the post-trip tip flow from the view model's UI state: a spinner while loading, otherwise
 * one of three steps chosen by tipState, namely picking a tip, confirming it, and the thanks once
 * it is paid. Each step's buttons call straight into the view model; the screen itself keeps only
 * whether the custom-amount dialog is open. Preset and custom tips both reach onTipSelected as
 * text, so the view model gets either kind through one call.
 */
package tippost

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.selected
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import app.cell.model.PrimaryButtonModel
import app.tip3.TipPostTripScreenState
import app.tip3.TipSumaryState
import app.tip3.TipViewModel
import app.ui.PrimaryButton
import com.belronex.fleetcars.R

/**
 * The post-trip tip screen that TipPostTripFragment draws, written anew as plain Compose from the first commit's
 * `app/tip3/TipPostTripScreen.kt` (its `TipSummary`/`DriverTipPanel`/`FareReceiptCard`/`FixPaymentScreen` take
 * parameters no copy has), `app/ride/ui/SendTipScreen.kt`, `app/ride/ui/ThankYouScreen.kt` and
 * `app/presentation/tipPostTrip/CustomTipInputDialog.kt`: the trip-complete header with its close, the driver's tip
 * panel (the preset tips and a custom one), "Send tip"; then the tip's confirmation and, once paid, the thank-you.
 */
@Composable
fun tipPostTripScreen(viewModel: TipViewModel) {
    // collectAsState recomposes the screen on each new state the view model emits.
    val state by viewModel.uiState.collectAsState()
    // Kept here rather than in the view model; remember does not survive a configuration change,
    // so the dialog closes on rotation.
    var showCustomTipDialog by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // While loading, only the spinner is drawn and no step's buttons exist, so nothing can be
        // pressed until loading ends.
        if (state.isLoading) {
            Spacer(Modifier.height(24.dp))
            CircularProgressIndicator()
            Spacer(Modifier.height(24.dp))
        } else when (state.tipState) {
            // Send tip here and on the confirmation both call onConfirm, and the close in every
            // step calls onDismiss.
            TipSumaryState.SELECT_TIP -> SelectTip(
                state = state,
                onTipSelected = viewModel::onTipSelected,
                onCustomTip = { showCustomTipDialog = true },
                onSend = viewModel::onConfirm,
                onDismiss = viewModel::onDismiss
            )
            TipSumaryState.CONFIRM_TIP -> SendTip(
                state = state,
                onSendClick = viewModel::onConfirm,
                onCloseClick = viewModel::onDismiss
            )
            TipSumaryState.THANK_YOU -> ThankYou(
                driverName = state.driverName,
                onCloseClick = viewModel::onDismiss
            )
        }
    }

    // Saving selects the typed amount and closes the dialog; dismissing only closes it, leaving
    // the current tip as it was.
    if (showCustomTipDialog) {
        CustomTipDialog(
            onDismissRequest = { showCustomTipDialog = false },
            onSave = { amount ->
                viewModel.onTipSelected(amount)
                showCustomTipDialog = false
            }
        )
    }
}

/** The title row with the close button, as SummaryHeader draws it. */
@Composable
private fun Header(title: String, onClose: () -> Unit) {
    // The title's 40dp end padding is the 32dp close icon plus 8dp, so a long title wraps before
    // running under the icon.
    Box(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = title,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.align(Alignment.CenterStart).padding(end = 40.dp)
        )
        Icon(
            painter = painterResource(R.drawable.ic_clear),
            contentDescription = null,
            modifier = Modifier
                .size(32.dp)
                .align(Alignment.TopEnd)
                .clickable { onClose() }
        )
    }
}

/**
 * The tip picker: the header, the driver, one button per preset tip, a custom-tip link, the chosen
 * amount, the card and Send tip.
 */
@Composable
private fun SelectTip(
    state: TipPostTripScreenState,
    onTipSelected: (String) -> Unit,
    onCustomTip: () -> Unit,
    onSend: () -> Unit,
    onDismiss: () -> Unit,
) {
    Header(stringResource(R.string.ride_summary_trip_complete), onDismiss)
    // When tipping is not allowed, only the header is drawn.
    if (!state.isTipAllowed) return
    Spacer(Modifier.height(16.dp))
    Text(text = stringResource(R.string.ride_summary_tip_driver), fontWeight = FontWeight.Bold)
    if (state.driverName.isNotBlank()) Text(text = state.driverName)
    Spacer(Modifier.height(8.dp))
    // Each option takes weight 1f, so options share the row equally: four options in a 328dp row
    // get (328 − 3 × 8) / 4 = 76dp each.
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // A null list draws no preset buttons.
        state.tipsList.orEmpty().forEach { option ->
            val isSelected = option.label == state.currentTipAmount
            OutlinedButton(
                onClick = { onTipSelected(option.amount.toString()) },
                enabled = option.isEnabled,
                modifier = Modifier.weight(1f).semantics { selected = isSelected }
            ) {
                Text(text = option.label, fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal)
            }
        }
    }
    TextButton(onClick = onCustomTip) {
        Text(text = stringResource(R.string.ride_summary_custom_tip))
    }
    // Shown only once a tip has been chosen, judged by the amount text being non-blank.
    if (state.currentTipAmount.isNotBlank()) {
        Text(text = state.currentTipAmount, fontSize = 18.sp, fontWeight = FontWeight.Bold)
    }
    if (state.cardName.isNotBlank()) Text(text = state.cardName)
    Spacer(Modifier.height(16.dp))
    // Send stays disabled until the view model sets isSendTipButtonEnabled.
    PrimaryButton(
        modifier = Modifier.fillMaxWidth(),
        primaryButtonModel = PrimaryButtonModel(
            title = stringResource(R.string.ride_summary_send_tip),
            isEnabled = state.isSendTipButtonEnabled,
            onClick = onSend
        )
    )
}

/** The tip's confirmation, as SendTipScreen draws it: the tip, the driver, the ride and the card it is charged to. */
@Composable
private fun SendTip(
    state: TipPostTripScreenState,
    onSendClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    Header(stringResource(R.string.ride_summary_confirm_tip), onCloseClick)
    Spacer(Modifier.height(16.dp))
    // Falls back to the generic driver word when no name is known; ifBlank is inline, so
    // stringResource may be called in its lambda.
    val driverNameText = state.driverName.ifBlank { stringResource(R.string.ride_summary_driver) }
    // The five arguments fill ride_confirmation_text's placeholders in this order: amount, driver,
    // dispatch id, date, card.
    Text(
        text = stringResource(
            R.string.ride_confirmation_text,
            state.currentTipAmount, driverNameText, state.dispatchId, state.date, state.cardName
        )
    )
    Spacer(Modifier.height(16.dp))
    // isLoadingCapturingTip turns the button into its loading form while the tip is being
    // captured.
    PrimaryButton(
        modifier = Modifier.fillMaxWidth(),
        primaryButtonModel = PrimaryButtonModel(
            title = stringResource(R.string.ride_summary_send_tip),
            isLoading = state.isLoadingCapturingTip,
            onClick = onSendClick
        )
    )
}

/** The thank-you once the tip is paid, as ThankYouScreen draws it. */
@Composable
private fun ThankYou(driverName: String, onCloseClick: () -> Unit) {
    Text(text = stringResource(R.string.ride_summary_thanks_message), fontSize = 20.sp, fontWeight = FontWeight.Bold)
    Spacer(Modifier.height(16.dp))
    // Three strings become one paragraph joined by single spaces; only the first takes the
    // driver's name, with the same fallback as SendTip.
    Text(
        text = listOf(
            stringResource(R.string.ride_summary_receive_info_1, driverName.ifBlank { stringResource(R.string.ride_summary_driver) }),
            stringResource(R.string.ride_summary_receive_info_2),
            stringResource(R.string.ride_summary_receive_info_3)
        ).joinToString(" ")
    )
    Spacer(Modifier.height(16.dp))
    // OK leaves through onDismiss, the same call as the close in the other steps.
    PrimaryButton(
        modifier = Modifier.fillMaxWidth(),
        primaryButtonModel = PrimaryButtonModel(
            title = stringResource(R.string.generic_menu_ok),
            onClick = onCloseClick
        )
    )
}

/** The custom amount, as CustomTipInputDialog asks it: a number field and Save. */
@Composable
private fun CustomTipDialog(onDismissRequest: () -> Unit, onSave: (String) -> Unit) {
    // The typed text lives inside the dialog, so it starts empty each time the dialog is opened
    // again.
    var text by remember { mutableStateOf("") }
    Dialog(onDismissRequest = onDismissRequest) {
        Surface {
            Column(modifier = Modifier.padding(16.dp)) {
                Text(text = stringResource(R.string.elnoVia_screen_custom_tip_title), fontWeight = FontWeight.Bold)
                Spacer(Modifier.height(16.dp))
                // Done on the number keyboard saves just as the Save button does, passing the text
                // as typed with no parsing here.
                OutlinedTextField(
                    value = text,
                    onValueChange = { text = it },
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done),
                    keyboardActions = KeyboardActions(onDone = { onSave(text) })
                )
                Spacer(Modifier.height(16.dp))
                PrimaryButton(
                    modifier = Modifier.fillMaxWidth(),
                    primaryButtonModel = PrimaryButtonModel(
                        title = stringResource(R.string.generic_save),
                        onClick = { onSave(text) }
                    )
                )
            }
        }
    }
}
