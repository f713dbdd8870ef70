package app.prebooking

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.tormetor.RidePaymentMethodPicker
import app.ui.prebook.AuthenticationFailedDialog
import app.ui.prebook.ErrorMessage
import app.ui.prebook.PrebookAuthenticationContent2
import com.belronex.fleetcars.R
import theme.AppDimens
import theme.AppTextStyles

/**
 * The blocking "authorize payment" sheet of a scheduled ride whose card payment the bank must authorize, drawn from
 * its view model's step: authorize or cancel, the authorization at work, the failures (retry once, then another payment
 * method; the card's own errors) and the success; over it, the payment-method picker that switches the card.
 */
@Composable
fun SytaTraAuthorizationSheet(viewModel: PrebookingViewModel) {
    val state by viewModel.uiState.collectAsState()
    val cancel = CancelBookingRequest(viewModel)
    val selectPaymentMethod = { viewModel.setProcessing(true) }
    val loading = state.screenLoadingState != LoadState.SUCCESS || state.bottomSheetLoadingState == LoadState.LOADING
    when (state.bottomSheetState) {
        PaymentAuthorizationStep.AUTHORIZATION_REQUIRED,
        PaymentAuthorizationStep.AUTHORIZING,
        PaymentAuthorizationStep.CHANGING_PAYMENT_METHOD_IN_PROGRESS -> PrebookAuthenticationContent2.authorizeOrCancel(
            onAuthorizeCardClick = viewModel::authorizePayment,
            onCancelBookingClick = cancel,
            isLoading = loading || state.bottomSheetState != PaymentAuthorizationStep.AUTHORIZATION_REQUIRED,
        )
        PaymentAuthorizationStep.SUCCESS -> Surface(
            modifier = Modifier.clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)).fillMaxWidth()
        ) {
            Text(
                text = stringResource(R.string.prebook_authentication_succeeded),
                style = AppTextStyles.secondaryTypography.heading2,
                modifier = Modifier.padding(AppDimens.screenPadding),
            )
        }
        PaymentAuthorizationStep.ERROR_AUTHORIZATION_FAILED_RETRY -> AuthenticationFailedDialog(
            onRetryClick = viewModel::authorizePayment,
            onCancelBookingClick = cancel,
            isLoading = loading,
        )
        PaymentAuthorizationStep.ERROR_AUTHORIZATION_FAILED_SELECT_PAYMENT_METHOD,
        PaymentAuthorizationStep.CHANGING_PAYMENT_METHOD_FAILED -> AuthenticationFailedDialog(
            onSelectPaymentMethodClick = selectPaymentMethod,
            onCancelBookingClick = cancel,
            isLoading = loading,
        )
        PaymentAuthorizationStep.ERROR_CARD_DECLINED,
        PaymentAuthorizationStep.ERROR_CARD_EXPIRED,
        PaymentAuthorizationStep.ERROR_INSUFFICIENT_FUNDS -> ErrorMessage(
            title = stringResource(
                when (state.bottomSheetState) {
                    PaymentAuthorizationStep.ERROR_CARD_DECLINED -> R.string.prebook_authentication_card_declined
                    PaymentAuthorizationStep.ERROR_CARD_EXPIRED -> R.string.prebook_authentication_card_expired
                    else -> R.string.prebook_authentication_insufficient_funds
                }
            ),
            message = stringResource(R.string.prebook_authentication_failed_message),
            onCancelBookingClick = cancel,
            onSelectPaymentMethodClick = selectPaymentMethod,
        )
    }
    // "Choose another payment method" (switch card): the account's payment methods over the sheet (GET v2/payment/methods/me);
    // the one confirmed becomes the prebooking's payment (changePaymentMethod), which the bank then authorizes
    if (state.showPaymentMethodSelector) RidePaymentMethodPicker(
        selectedMethod = state.bookingPaymentMethod,
        showAllOtherOptionsAfterSelect = false,
        onPaymentSelected = { method -> viewModel.setProcessing(false); viewModel.changePaymentMethod(method) },
        onDismiss = { viewModel.setProcessing(false) },
    )
}
