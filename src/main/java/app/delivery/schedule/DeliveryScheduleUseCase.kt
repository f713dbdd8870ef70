/*
 * Keeps a delivery data source and a ClockModule as read-only properties, nothing else.
 */
package app.delivery.schedule

import app.delivery.data.DeliveryNetworkDataSource
import app.time.ClockModule

class DeliveryScheduleUseCase(
    val deliveryDataSource: DeliveryNetworkDataSource,
    val clock: ClockModule,
)
