/*
 * Holds the cancellation network data source as a public value.
 */
package app.cancellation.usecase

import app.cancellation.data.CancellationNetworkDataSource

class FetchCancellationFeeUseCase(
    val cancellationDataSource: CancellationNetworkDataSource,
)
