/*
 * Holds only a tracking coordinator, a tracked-booking fetch use case and a payment repository as
 * public properties.
 */
package app.tracking.deeplink

import app.navigation.flow.TrackingCoordinator
import app.payment.PaymentRepository
import app.tracking.fetch.FetchTrackedBookingUseCase

class TrackingLinkHandler(
    val trackingCoordinator: TrackingCoordinator,
    val fetchTrackedBookingUseCase: FetchTrackedBookingUseCase,
    val paymentRepository: PaymentRepository,
)
