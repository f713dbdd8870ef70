/*
 * Bundles the analytics sink with the current ETA, booking and fare sources as public properties;
 * the fare source is typed as PaymentGateway.
 */
package app.analytics.events

import analytics.event.AnalyticsSink
import app.common.current.CurrentValueRepository
import payment2.PaymentGateway
import repository.CurrentBookingRepository

class TrackFareEventUseCase(
    val analyticsDataSource: AnalyticsSink,
    val currentEtaRepository: CurrentValueRepository,
    val currentBookingRepository: CurrentBookingRepository,
    val currentFareRepository: PaymentGateway,
)
