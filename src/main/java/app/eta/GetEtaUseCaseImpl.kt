/*
 * Turns the data source's ETA response into a positive whole number of minutes. Each failure
 * becomes an ErrorOutcome with its own message.
 */
package app.eta

import app.error.AppError
import eta.EtaDataSource
import eta.EtaDataSourceImpl
import result.Outcome
import result.Outcome.ErrorOutcome
import result.Outcome.SuccessOutcome

class GetEtaUseCaseImpl(
    dataSource: EtaDataSourceImpl
) : EtaUseCase {
    private val dataSource: EtaDataSource = dataSource

    override suspend fun getEtaMinutes(
        destinationLat: Double,
        destinationLong: Double
    ): Outcome<Int> {
        // Any non-success outcome is replaced by a generic error, so the data source's own error
        // detail is not passed on.
        return when (val result = dataSource.getEta(destinationLat, destinationLong)) {
            is SuccessOutcome -> {
                val duration = result.data.duration
                if (duration != null) {
                    // A duration that converts to 0 or less, such as 0 or a negative value, is
                    // rejected below instead of being returned as an ETA.
                    val etaMinutes = duration.toInt()
                    if (etaMinutes > 0) {
                        SuccessOutcome(etaMinutes)
                    } else {
                        ErrorOutcome(
                            AppError("Invalid Eta value returned from data source - value must be greater than 0")
                        )
                    }
                } else {
                    ErrorOutcome(
                        AppError("Invalid Eta value returned from data source")
                    )
                }
            }
            else -> {
                ErrorOutcome(AppError("Error fetching eta from data source"))
            }
        }
    }
}
