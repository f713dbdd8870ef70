/*
 * Immutable text and pre-booking flag rendered by the driver-not-found screen.
 */
package drivernotfound

data class DriverNotFoundScreenState(
    val title: String = "",
    val subtitles: List<String> = emptyList(),
    val allowPreBooking: Boolean = true
)
