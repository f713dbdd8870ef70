/*
 * Holds an optional title, subtitles, screen code and pre-booking flag, all null by default.
 */
package domain

data class DomainPassengerAppWaitingScreenConfig(
    val title: String? = null,
    val subtitles: List<String>? = null,
    val domainScreenCode: ScreenCode2? = null,
    val allowPreBooking: Boolean? = null
)
