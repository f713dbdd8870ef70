package app.pickup

import data.store.DataReader
import domain.configuration.ConfigurationRepository
import result.Outcome

/** Whether the pickup sheet offers pair-pay: the configuration's feature flag. */
class PairPayFeatureReader(private val configuration: ConfigurationRepository) : DataReader<Boolean> {
    override suspend fun read(): Outcome<Boolean> = Outcome.SuccessOutcome(configuration.isFeatureEnabled())
}
