package app.zenvozo

import app.config.url.DomainUrlConfiguration
import app.delivery.DeliveryConfigurationUseCase
import app.error.AppError
import app.events.Delivery
import data.store.DataReader
import domain.configuration.ConfigurationRepository
import result.Outcome

/**
 * Use case that decides whether the delivery chip is shown and which delivery it offers
 *
 * @property configurationRepository
 */
class ShouldShowZenvoZoUseCase(
    private val deliveryConfigurationUseCase: DeliveryConfigurationUseCase<Outcome<DomainUrlConfiguration>>,
    private val configurationRepository: ConfigurationRepository
) : DataReader<Delivery> {

    /**
     * Partner delivery when a delivery configuration is available, otherwise the standard delivery check
     *
     * @return outcome of the delivery to show
     */
    override suspend fun read(): Outcome<Delivery> {
        val deliveryUrlOutcome = deliveryConfigurationUseCase.getConfiguration()
        return when (deliveryUrlOutcome) {
            is Outcome.SuccessOutcome -> Outcome.SuccessOutcome(
                data = Delivery.PartnerDelivery(
                    urlConfig = deliveryUrlOutcome.data
                )
            )

            is Outcome.ErrorOutcome -> checkStandardDelivery()
        }
    }

    private suspend fun checkStandardDelivery(): Outcome<Delivery> {
        val isTableServiceOnly = configurationRepository.isRemoteEnabled()
        return if (isTableServiceOnly) {
            Outcome.ErrorOutcome(
                error = AppError(
                    "Cannot show delivery"
                )
            )
        } else {
            val isHideBookingButtonsEnabled = configurationRepository.isStandardDeliveryEnabled()
            if (isHideBookingButtonsEnabled) {
                Outcome.SuccessOutcome(data = Delivery.DeliveryNone)
            } else {
                Outcome.ErrorOutcome(
                    error = AppError(
                        "Cannot show delivery"
                    )
                )
            }

        }
    }
}
