/*
 * Sets the latest date a booking may be made for, based on the current booking's payment method.
 * Cash and business dispatch invoice get no limit. Any other method gets a limit of thirty days
 * from now. A failed fetch or a missing method also gets no limit.
 */
package app.booking.date

import com.belronex.core.domain.model.payment.BusinessDispatchInvoicePaymentMethod
import com.belronex.core.domain.model.payment.CashPaymentMethod
import app.payment.method.FetchCurrentBookingPaymentMethodUseCase
import app.payment.method.FetchPaymentMethodUseCase
import java.time.ZonedDateTime
import javax.inject.Inject
import result.Outcome
import result.Outcome.ErrorOutcome
import result.Outcome.SuccessOutcome

/**
 * Max booking date use case
 */
class MaxBookingDateUseCase
    @Inject
    constructor(
        repository: FetchCurrentBookingPaymentMethodUseCase,
    ) : MaxBookingDateProvider {
        private val repository: FetchPaymentMethodUseCase = repository

        override suspend fun getMaxDate(

        ): Outcome<ZonedDateTime?> {
            val maxDate: ZonedDateTime? =
                hasMaxDate()?.let { enable ->
                    when (enable) {
                        // The limit is measured from the moment of the call in the system default
                        // zone. For example, a call at noon on day 1 gives noon on day 31.
                        true -> ZonedDateTime.now().plusDays(30)
                        false -> null
                    }
                }
            // This always returns a success. A payment fetch error shows up only as a null date,
            // which callers cannot tell apart from an unlimited method.
            return SuccessOutcome(maxDate)
        }

        private suspend fun hasMaxDate(): Boolean? {
            val paymentOutcome = repository.fetchPaymentMethod()
            val paymentMethod =
                when (paymentOutcome) {
                    is SuccessOutcome -> paymentOutcome.data
                    is ErrorOutcome -> null
                }
            return paymentMethod?.let {
                when (paymentMethod) {
                    is CashPaymentMethod,
                    is BusinessDispatchInvoicePaymentMethod,
                    -> false
                    else -> true
                }
            }
        }
    }
