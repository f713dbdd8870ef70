/*
 * Adapts Stripe's payment method creation callback to a suspended coroutine, resuming the
 * continuation with a success outcome only when the created method has an id, and with an error
 * outcome otherwise or when Stripe reports a failure.
 */
package app.payment4

import app.error.AppError
import com.stripe.android.ApiResultCallback as PaymentCallback
import com.stripe.android.model.PaymentMethod as CreatedPaymentMethod
import java.lang.Exception as PaymentException
import result.Outcome
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class PaymentMethodCreationCallback(
    val continuation: Continuation<Outcome<CreatedPaymentMethod>>
) : PaymentCallback<CreatedPaymentMethod> {
    override fun onSuccess(result: CreatedPaymentMethod) {
        // A method returned without an id is treated as a failure.
        if (result.id != null) {
            continuation.resume(Outcome.SuccessOutcome(result))
            return
        }
        continuation.resume(
            Outcome.ErrorOutcome(
                error = AppError(message = "Created payment method is invalid")
            )
        )
    }

    override fun onError(error: PaymentException) {
        continuation.resume(Outcome.ErrorOutcome(error = AppError(message = error.message)))
    }
}
