/*
 * Reports whether pairing is required, as read from the configuration repository, and never
 * returns an error Outcome.
 */
package app.pairing3

import data.store.DataReader
import domain.configuration.ConfigurationRepository
import result.Outcome

internal class ShouldShowPairingUseCaseImpl(
    private val pairingRepository: ConfigurationRepository,
) : DataReader<Boolean> {

    override suspend fun read(): Outcome<Boolean> {
        return Outcome.SuccessOutcome(pairingRepository.isPairingRequired())
    }
}
