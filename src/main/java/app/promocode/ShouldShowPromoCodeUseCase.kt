/*
 * Works out promo code visibility from configuration and exposes it as a DataReader.
 */
package app.promocode

import data.store.DataReader
import domain.configuration.ConfigurationRepository
import result.Outcome

/**
 * When to show the promo code
 * Satisfies configurations requirement for promo code
 *
 */
class ShouldShowPromoCodeUseCase(private val promoCodeRepository: ConfigurationRepository) : DataReader<Boolean> {
    suspend fun canShow(): Boolean {
        var shouldDisplayPromoCode = false
        // Example: enabled with remote off gives true, and enabled with remote on gives false;
        // disabled gives false without checking remote.
        if (promoCodeRepository.isPromoCodeEnabled()) {
            shouldDisplayPromoCode = !promoCodeRepository.isRemoteEnabled()
        }
        return shouldDisplayPromoCode
    }

    /**
     * This only ever builds a SuccessOutcome.
     */
    override suspend fun read(): Outcome<Boolean> {
        return Outcome.SuccessOutcome(canShow())
    }
}
