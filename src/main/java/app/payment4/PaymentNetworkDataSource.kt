/*
 * Implements the payment method data source over two Retrofit API holders, one for payment actions
 * and one for listing methods. Each call runs through safeCall and maps NetworkSuccess,
 * NetworkError and any other result into the app's Result or Outcome types. Success bodies that
 * come back null become error outcomes, and the confirmation call logs its success or failure
 * remotely.
 */
package app.payment4

import app.error.AppError
import app.logging.AppLogger
import app.support.BookingLogHelper
import app.support.BookingLogHelper.toAppError
import app.util2.ApiHolder
import app.util2.NetworkResult.NetworkError
import app.util2.NetworkResult.NetworkSuccess
import com.belronex.core.data.model.payment.PaymentMethodRequestBody
import com.belronex.core.data.model.payment.PaymentMethodSetupResponse
import com.belronex.core.data.model.payment.PaymentMethodV2
import result.Outcome
import result.Result

class PaymentNetworkDataSource(
    val apiProvider: ApiHolder<PaymentApi>,
    val methodsApiProvider: ApiHolder<PaymentMethodApi>
) : PaymentMethodDataSource {

    override suspend fun deletePaymentMethod(id: String, paymentMethod: PaymentMethodRequestBody): Result {
        // Deletion returns Loading on success, and the response body is ignored.
        return when (val result = apiProvider.safeCall { apiProvider.api.deletePaymentMethod(id, paymentMethod) }) {
            is NetworkSuccess -> Result.Loading
            is NetworkError -> Result.ErrorResult(result.error.toAppError())
            else -> Result.ErrorResult(
                error = AppError(message = "network error - unable to delete payment method")
            )
        }
    }

    override suspend fun fetchPaymentMethods(providerName: String): Outcome<List<PaymentMethodV2>> {
        // A successful response with a null body is turned into an error rather than an empty
        // list.
        return when (val result = methodsApiProvider.safeCall { methodsApiProvider.api.fetchPaymentMethods(providerName) }) {
            is NetworkSuccess -> result.data?.let { Outcome.SuccessOutcome(it) }
                ?: Outcome.ErrorOutcome(
                    error = AppError(
                        message = "network error - unexpected null response body"
                    )
                )
            is NetworkError -> Outcome.ErrorOutcome(result.error.toAppError())
            else -> Outcome.ErrorOutcome(
                error = AppError(message = "network error - unable to confirm payment method")
            )
        }
    }

    override suspend fun addPaymentMethod(paymentMethod: PaymentMethodRequestBody):
            Outcome<PaymentMethodSetupResponse> {
        // Only a non-null setup response counts as success, so callers always get data inside a
        // success outcome.
        return when (val result = apiProvider.safeCall { apiProvider.api.addPaymentMethod(paymentMethod) }) {
            is NetworkSuccess -> result.data?.let { Outcome.SuccessOutcome(it) }
                ?: Outcome.ErrorOutcome(
                    error = AppError(
                        message = "network error - unexpected null response body"
                    )
                )
            is NetworkError -> Outcome.ErrorOutcome(result.error.toAppError())
            else -> Outcome.ErrorOutcome(error = AppError(message = "network error"))
        }
    }

    override suspend fun confirmPayment(id: String, paymentReference: String): Outcome<Any?> {
        return when (val result = apiProvider.safeCall {
            apiProvider.api.confirmBookingPayment(id, paymentReference)
        }) {
            is NetworkSuccess -> {
                AppLogger.debug(BookingLogHelper.logTag(this), "Payment confirmed", remote = true)
                // Success carries null, so callers can rely only on the outcome type and not on
                // any data.
                Outcome.SuccessOutcome(null)
            }
            is NetworkError -> {
                AppLogger.warn(BookingLogHelper.logTag(this), "Failed to confirm payment. ${result.error}", null, remote = true)
                Outcome.ErrorOutcome(result.error.toAppError())
            }
            else -> Outcome.ErrorOutcome(
                error = AppError(message = "network error - unable to confirm payment")
            )
        }
    }
}
