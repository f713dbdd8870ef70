/*
 * Booking wait parameters; null entries stay in the map, and FirebaseAnalyticsSink drops them.
 */
package analytics.event

public class BookingWaitParams(bookingId: String?, medianWaitingTime: Int?, vias: Int) :
    EventParams(
        mapOf(
            "booking_id" to bookingId,
            "median_waiting_time" to medianWaitingTime,
            "vias" to vias
        )
    )
