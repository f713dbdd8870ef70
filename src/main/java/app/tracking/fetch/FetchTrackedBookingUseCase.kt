/*
 * Holds only a tracking data source, exposed publicly; no methods.
 */
package app.tracking.fetch

import app.remote.tracking.TrackingDataSource

class FetchTrackedBookingUseCase(
    val trackingDataSource: TrackingDataSource,
)
