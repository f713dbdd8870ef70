/*
 * Asks the configuration repository for the partner delivery setting from its remote source.
 * Success data is passed back in a fresh SuccessOutcome, and any failure becomes one fixed error.
 */
package app.delivery

import app.error.AppError
import domain.configuration.ConfigurationRepository
import result.Outcome

class DeliveryConfigurationUseCaseImpl(
    private val configurationRepository: ConfigurationRepository
) : DeliveryConfigurationUseCase<Outcome<*>> {

    override suspend fun getConfiguration(): Outcome<*> {
        // Every ErrorOutcome maps to the same not-enabled AppError, whatever its cause.
        return when(val outcome = configurationRepository.getPartnerDeliveryUrlRemote()) {
            is Outcome.SuccessOutcome -> Outcome.SuccessOutcome(outcome.data)
            is Outcome.ErrorOutcome -> Outcome.ErrorOutcome(AppError("Partner delivery is not enabled"))
        }
    }
}
