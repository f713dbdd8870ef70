/*
 * Flight-information row data: three optional text lines and an optional click handler.
 */
package app.booking.model

data class FlightInfoModel(
    val title: String? = null,
    val firstSubtitle: String? = null,
    val secondSubtitle: String? = null,
    val onClick: (() -> Unit)? = null
)
