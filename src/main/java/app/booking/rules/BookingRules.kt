/*
 * Holds a list of booking rules but applies none of them itself.
 */
package app.booking.rules

class BookingRules(
    val rules: List<BookingRule>,
)
