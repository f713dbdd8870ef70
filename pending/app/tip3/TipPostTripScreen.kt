/*
 * Renders the post-trip tip screen from a TipViewModel's uiState. While loading it shows only a
 * progress indicator. Afterwards it shows either the tip flow, made of TipScreen plus a shimmer
 * overlay holding TipSummary, or FixPaymentScreen when tipping isn't allowed. The outer Box
 * measures its own height so the overlay can match it. A local flag controls the custom-tip
 * dialog, whose chosen amount goes through the same viewModel.onTipSelected call as the preset
 * amounts.
 */
package app.tip3

import android.content.res.Resources
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.cell.model.PrimaryButtonModel
import app.presentation.tipPostTrip.CustomTipInputDialog
import app.receipt.ui.FareReceiptCard
import app.ride.ui.DriverTipPanel
import app.ride.ui.FixPaymentScreen
import app.ride.ui.SummaryHeader
import app.ride.ui.TipSummary
import theme.AppDimens
import app.ui.AppPrimaryButton
import app.ui.AppShimmerBox
import app.ui.PaymentDetailModel
import app.ui.ProvideColorsDefault
import com.belronex.fleetcars.R

/**
 * Post-trip screen where the passenger can add a tip for the driver.
 */
@Composable
fun TipPostTripScreen(
    viewModel: TipViewModel
) {
    // Each new uiState value recomposes the whole screen.
    val state by viewModel.uiState.collectAsState()
    // This flag is local to the composition; dismissing or submitting the dialog sets it back to
    // false.
    val showCustomTipDialog = remember { mutableStateOf(false) }
    // Measured height of the tip content, in pixels
    var tipScreenHeight by remember { mutableStateOf(0) }

    ProvideColorsDefault(isPostTripBackground = false) {

        if (state.isLoading) {
            // The loading column takes 80% of the available width and centers the indicator
            // between two loadingSpacing spacers.
            Column(
                modifier = Modifier.fillMaxWidth(0.8f),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(Modifier.height(AppDimens.loadingSpacing))
                CircularProgressIndicator()
                Spacer(Modifier.height(AppDimens.loadingSpacing))
            }
        }
        else {
            // onSizeChanged stores the Box's pixel height after layout. The value is 0 on the
            // first frame, so the overlay starts with zero height and gets its size on the next
            // composition.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .onSizeChanged { tipScreenHeight = it.height }
            ) {
                // The flag is recreated whenever tipState changes, and the summary overlay is
                // visible for every state except SELECT_TIP.
                val showTipSummary = remember(state.tipState) {
                    mutableStateOf(state.tipState != TipSumaryState.SELECT_TIP)
                }
                if(state.isTipAllowed){
                    // TipScreen's send button invokes onReTry, which is wired to
                    // viewModel.onConfirm, so sending a tip and retrying use the same call.
                    TipScreen(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(AppDimens.contentSpacing),
                        state = state,
                        onCustomTip = {
                            showCustomTipDialog.value = true
                        },
                        onTipSelected = { amount ->
                            viewModel.onTipSelected(amount)
                        },
                        onReTry = {
                            viewModel.onConfirm()
                        },
                        onDismiss = {
                            viewModel.onDismiss()
                        }
                    )

                    // Converts the measured pixel height to dp with the system display density so
                    // the overlay covers the Box's height. For example, 1200 px at density 3.0
                    // becomes 400 dp, and toInt truncates any fraction.
                    AppShimmerBox(
                        modifier = Modifier.height((tipScreenHeight / Resources.getSystem().displayMetrics.density).toInt().dp),
                        isVisible = showTipSummary.value,
                        isDragged = false,
                        content = {
                            TipSummary(
                                cardIcon = state.cardIcon,
                                cardName = state.cardName,
                                bankStatementText = state.bankStatementText,
                                tipAmount = state.currentTipAmount,
                                tipState = state.tipState,
                                onDismiss = { viewModel.onDismiss() },
                                onReTry = { viewModel.onConfirm() }
                            )
                        }
                    )
                }else{
                    FixPaymentScreen(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(AppDimens.contentSpacing),
                        state = state,
                        onDismiss = {
                            viewModel.onDismiss()
                        },
                        onReTry = {
                            viewModel.onDismiss()
                        }
                    )
                }
            }
        }

        // The dialog sits outside the loading branch, so it stays composed while its flag is set
        // even if the state returns to loading.
        if (showCustomTipDialog.value) {
            CustomTipInputDialog(
                modifier = "",
                onDismissRequest = {
                    showCustomTipDialog.value = false
                },
                onClick = { amount ->
                    viewModel.onTipSelected(amount)
                    showCustomTipDialog.value = false
                }
            )
        }
    }
}

private val tipOptions = listOf(
    TipOption(0.0, "1 CAD", true),
    TipOption(1.0, "3 CAD", true),
    TipOption(3.0, "5 CAD", true),
    TipOption(5.0, "10 CAD", true)
)

private val paymentDetails = listOf(
    PaymentDetailModel("Fare", "$32.00"),
    PaymentDetailModel("Fare", "$32.00"),
    PaymentDetailModel("Fare", "$32.00"),
    PaymentDetailModel("Fare", "$32.00"),
    PaymentDetailModel("TOTAL", "$32.00", true)
)

/**
 * Scrollable tip content: title with close button, fare receipt, tip selection and send button.
 */
@Composable
private fun TipScreen(
    modifier: Modifier = Modifier,
    state: TipPostTripScreenState,
    onCustomTip: () -> Unit,
    onTipSelected: (String) -> Unit,
    onReTry: () -> Unit,
    onDismiss: () -> Unit
) {
    // The content scrolls vertically. The summary header is aligned to the end, and everything
    // else is aligned to the start.
    Column(
        modifier = modifier.verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.Start
    ) {
        SummaryHeader(
            modifier = Modifier.align(Alignment.End),
            title = stringResource(R.string.ride_summary_trip_complete),
            onClose = onDismiss
        )

        Spacer(modifier = Modifier.height(AppDimens.contentSpacing))

        // Fare breakdown section
        FareReceiptCard(
            paymentDetailList = state.paymentDetailList,
            howFeesWorkExplanation = state.howFeesWorkExplanation
        )

        Spacer(modifier = Modifier.height(AppDimens.contentSpacing))

        // The panel shows the amount from state.currentTipAmount. A preset tap goes through
        // onTipSelected, while the custom option only raises the dialog flag held by
        // TipPostTripScreen.
        DriverTipPanel(
            driverName = state.driverName,
            driverImageUrl = state.driverImageUrl,
            tipList = state.tipsList,
            currentTipSelected = state.currentTipAmount,
            cardIcon = state.cardIcon,
            cardName = state.cardName,
            bankStatementText = state.bankStatementText,
            onTipSelected = onTipSelected,
            onCustomTipClicked = onCustomTip
        )

        Spacer(modifier = Modifier.height(AppDimens.contentSpacing))

        // The button is never shown as loading; it is enabled only while
        // state.isSendTipButtonEnabled is true.
        AppPrimaryButton(
            modifier = Modifier.fillMaxWidth(),
            buttonModel = PrimaryButtonModel(
                text = stringResource(R.string.ride_summary_send_tip),
                isLoading = false,
                isEnabled = state.isSendTipButtonEnabled,
                onClick = onReTry
            )
        )

    }
}
