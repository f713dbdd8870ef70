/*
 * A flight counts as valid only when its number is present and not just whitespace.
 */
package app.flight

class FlightNumberValidator {
    fun isValid(flightInfo: DomainFlightInfo): Boolean = !flightInfo.number.isNullOrBlank()
}
