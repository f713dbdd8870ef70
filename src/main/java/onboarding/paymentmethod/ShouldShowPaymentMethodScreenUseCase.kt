/*
 * Decides whether the onboarding payment-method screen should be shown, using configuration
 * settings and the user's payment methods.
 */
package onboarding.paymentmethod

import domain.configuration.ConfigurationRepository
import com.belronex.core.domain.model.payment.PaymentMethod2 as PaymentMethod
import paymentmethods.canUseForBooking

class ShouldShowPaymentMethodScreenUseCase
constructor(
    private val repository: ConfigurationRepository,
) {

    suspend fun shouldShow(paymentMethods: List<PaymentMethod>): Boolean {
        // Branches are checked in order and the first match wins. A true cached or remote setting
        // gives true, and a disabled business account gives false. Otherwise the result is whether
        // any method satisfies canUseForBooking; an empty list gives false.
        return when {
            repository.getCachedSetting() -> true
            repository.getRemoteSetting() -> true
            repository.getCachedSetting() -> false
            repository.getRemoteSetting() -> false
            !repository.isBusinessAccountEnabled() -> false
            else -> paymentMethods.any { it.canUseForBooking }
        }
    }
}
