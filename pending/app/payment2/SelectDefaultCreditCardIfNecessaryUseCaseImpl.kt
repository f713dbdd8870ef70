package app.payment2

import app.error.AppError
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
			return Result.Success
		}

		val cardId = when (val cards = paymentMethodRepository.getSavedCards()) {
			is Outcome.SuccessOutcome -> cards.data.firstOrNull {
				it.id.isNotEmpty()
			}?.id
			is Outcome.ErrorOutcome -> return Result.Error(
				AppError(message = "Failed to set new selected payment method")
			)
		}

		return cardId?.let { creditCardSelector.selectPaymentMethod(it) }
			?: Result.Error(
				AppError(message = "Failed to find available payment method with id to select")
			)
	}
}
