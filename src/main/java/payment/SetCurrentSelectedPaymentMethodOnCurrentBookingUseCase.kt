package payment

import app.booking3.CurrentBookingUseCase
import app.booking3.FetchCurrentInMemoryBookingUseCaseImpl as CurrentInMemoryBookingUseCaseImpl
import app.error.AppError
import app.flow.DelegatingLoader
import app.flow.Loader
import app.payment.select.PaymentMethodSelector
import app.payment.select.PaymentMethodSelectorImpl
import booking2.BookingLookupResult
import paymentmethods.PaymentMethodUtils
import result.Result
import com.belronex.core.domain.model.payment.PaymentMethod2

/**
 * Sets provided payment method to current booking only if it is of NotPlaced type and, for non-Account based
 * payment methods, stores the selected payment method ID through the [PaymentMethodSelector]
 */
class SetCurrentSelectedPaymentMethodOnCurrentBookingUseCase(
  currentBookingUseCase: CurrentInMemoryBookingUseCaseImpl,
  bookingLoader: DelegatingLoader,
  paymentMethodSelector: PaymentMethodSelectorImpl
) : SetPaymentMethodUseCase {

  private val bookingRepository: CurrentBookingUseCase = currentBookingUseCase
  private val bookingUpdater: Loader = bookingLoader
  private val paymentMethodGateway: PaymentMethodSelector = paymentMethodSelector

  override suspend fun setCurrentSelectedPaymentMethod(paymentMethod: PaymentMethod2): Result {
    val bookingWrapper = bookingRepository.fetchCurrentBooking()
    if (bookingWrapper !is BookingLookupResult.NotPlacedBooking) return Result.ErrorResult(AppError("Can only set a payment method on a NotPlacedBooking"))

    bookingWrapper.domainBooking.paymentMethod = paymentMethod

    // Only store the payment method ID for non-Account based payment methods.
    if (!PaymentMethodUtils.isBusinessAccount(paymentMethod)) {
      paymentMethodGateway.selectPaymentMethod(PaymentMethodUtils.getPaymentMethodId(paymentMethod))
    }

    return bookingUpdater.load(bookingWrapper.domainBooking)
  }
}
