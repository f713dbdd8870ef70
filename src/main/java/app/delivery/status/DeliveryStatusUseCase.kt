/*
 * Groups the delivery data source, the delivery time formatter and the booking state use case as
 * read-only properties, with no logic of its own.
 */
package app.delivery.status

import app.booking.state.BookingStateUseCase
import app.delivery.data.DeliveryNetworkDataSource
import app.delivery.time.DeliveryTimeFormatter

class DeliveryStatusUseCase(
    val deliveryDataSource: DeliveryNetworkDataSource,
    val deliveryTimeFormatter: DeliveryTimeFormatter,
    val bookingStateUseCase: BookingStateUseCase,
)
