/*
 * Holds the cancellation network data source and the current booking use case, as public values,
 * with no logic.
 */
package app.cancellation.usecase

import app.booking3.CurrentBookingUseCase
import app.cancellation.data.CancellationNetworkDataSource

class CancellationReasonsUseCase(
    val cancellationDataSource: CancellationNetworkDataSource,
    val currentBookingUseCase: CurrentBookingUseCase,
)
