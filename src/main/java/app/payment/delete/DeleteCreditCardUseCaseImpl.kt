/*
 * Sends the card to the payment repository's saveCard. When the call returns Result.Loading, it
 * clears the stored payment selection if that selection named this card, then runs the
 * default-card use case. Concrete implementations are injected but kept as their interfaces.
 */
package app.payment.delete

import app.error.AppError
import app.payment.PaymentRepository
import app.payment.PaymentRepositoryImpl
import app.payment.query.PaymentMethodProvider
import app.payment.query.PaymentMethodProviderImpl
import app.payment.select.PaymentMethodSelector
import app.payment.select.PaymentMethodSelectorImpl
import app.payment2.SelectDefaultCreditCardIfNecessaryUseCase
import app.payment2.SelectDefaultCreditCardIfNecessaryUseCaseImpl
import com.belronex.core.domain.model.payment.DomainCard
import result.Outcome
import result.Result

class DeleteCreditCardUseCaseImpl(
  cardRepository: PaymentRepositoryImpl,
  paymentMethodRepository: PaymentMethodProviderImpl,
  selectedPaymentMethodStore: PaymentMethodSelectorImpl,
  cleanupUseCase: SelectDefaultCreditCardIfNecessaryUseCaseImpl
): DeleteCreditCardUseCase {

  private val cardRepository: PaymentRepository = cardRepository
  private val paymentMethodRepository: PaymentMethodProvider = paymentMethodRepository
  private val selectedPaymentMethodStore: PaymentMethodSelector = selectedPaymentMethodStore
  private val cleanupUseCase: SelectDefaultCreditCardIfNecessaryUseCase = cleanupUseCase

  override suspend fun deleteCreditCard(domainCard: DomainCard): Result {
    when (val response = cardRepository.saveCard(domainCard)) {
      is Result.Loading -> {
        // The selection is updated before the response is returned, so callers see the updated
        // selection once this returns.
        updateCurrentSelectedPaymentMethodIdIfNecessary(domainCard.id)
        return response
      }
      is Result.ErrorResult -> return Result.ErrorResult(AppError("Failed to delete credit card"))
    }
  }

  /**
   * Example: with "c1" selected, passing "c1" clears the selection and runs the cleanup. Passing
   * "c2" changes nothing. A failed lookup leaves everything as it was.
   */
  private suspend fun updateCurrentSelectedPaymentMethodIdIfNecessary(cardId: String) {
    when (val outcome = paymentMethodRepository.getSelectedPaymentMethod()) {
      is Outcome.ErrorOutcome -> { }  // ignore
      is Outcome.SuccessOutcome -> {
        if (cardId == outcome.data) {
          // The selection is cleared before the cleanup use case is called.
          selectedPaymentMethodStore.selectPaymentMethod(null)
          cleanupUseCase.selectDefaultCreditCardIfNecessary()
        }
      }
    }
  }
}
