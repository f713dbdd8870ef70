/*
 * Ensures a payment method is selected. If one already is, it returns Loading and changes nothing.
 * Otherwise it loads the saved cards and passes the first DomainCard with a non-empty id to the
 * selector. A failed card load or no eligible card gives an ErrorResult.
 */
package app.payment2

import app.error.AppError
import com.belronex.core.domain.model.payment.DomainCard
import app.payment.PaymentRepository
import app.payment.PaymentRepositoryImpl
import app.payment.query.PaymentMethodProvider
import app.payment.query.PaymentMethodProviderImpl
import app.payment.select.PaymentMethodSelector
import app.payment.select.PaymentMethodSelectorImpl
import javax.inject.Inject
import result.Outcome
import result.Result

class SelectDefaultCreditCardIfNecessaryUseCaseImpl @Inject constructor(
	paymentMethodRepository: PaymentRepositoryImpl,
	authStateSource: PaymentMethodProviderImpl,
	creditCardSelector: PaymentMethodSelectorImpl,
) : SelectDefaultCreditCardIfNecessaryUseCase {

	private val paymentMethodRepository: PaymentRepository = paymentMethodRepository
	private val authStateSource: PaymentMethodProvider = authStateSource
	private val creditCardSelector: PaymentMethodSelector = creditCardSelector

	override suspend fun selectDefaultCreditCardIfNecessary(): Result {
		// A payment method is already selected
		if (authStateSource.getSelectedPaymentMethod() is Outcome.SuccessOutcome) {
			// An existing selection ends here with Loading, not a success value, and the
			// repository and selector are never called.
			return Result.Loading
		}

		val cardId = when (val cards = paymentMethodRepository.getSavedCards()) {
			is Outcome.SuccessOutcome -> cards.data.filterIsInstance<DomainCard>().firstOrNull {
				it.id.isNotEmpty()
			}?.id
			is Outcome.ErrorOutcome -> return Result.ErrorResult(
				AppError(message = "Failed to set new selected payment method")
			)
		}

		// The selector's own Result is returned unchanged, while a null id (no eligible card)
		// becomes an ErrorResult.
		return cardId?.let { creditCardSelector.selectPaymentMethod(it) }
			?: Result.ErrorResult(
				AppError(message = "Failed to find available payment method with id to select")
			)
	}
}
