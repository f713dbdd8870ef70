package app.prebooking

import app.payment5.UpdatePaymentMethodUseCase
import com.belronex.core.domain.model.payment.GooglePayMethod

/** Google Pay's payment data made into a payment method, under the parameter names OnGooglePayResultLambda uses. */
internal suspend fun UpdatePaymentMethodUseCase.createGooglePayPaymentMethod(
    token: String,
    onError: () -> Unit,
    onSuccess: (GooglePayMethod) -> Unit,
) = createGooglePayPaymentMethod(paymentData = token, onFailure = onError, onSuccess = onSuccess)
