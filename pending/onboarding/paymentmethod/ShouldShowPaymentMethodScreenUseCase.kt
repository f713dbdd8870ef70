package onboarding.paymentmethod

import domain.configuration.ConfigurationRepository
import domain.payment.PaymentMethod

internal class ShouldShowPaymentMethodScreenUseCase
constructor(
    private val repository: ConfigurationRepository,
) {

    suspend fun shouldShow(paymentMethods: List<PaymentMethod>): Boolean {
        return when {
            repository.getCachedSetting() -> true
            repository.getRemoteSetting() -> true
            repository.getCachedSetting() -> false
            repository.getRemoteSetting() -> false
            !repository.clearCache() -> false
            else -> paymentMethods.any { it.canUseForBooking }
        }
    }
}
