/*
 * Carries a booking id and the tip for it, which may be null.
 */
package app.tip4

data class DomainUpdateBookingTipRequest(
    val bookingId: String,
    val tip: DomainTip?,
)
