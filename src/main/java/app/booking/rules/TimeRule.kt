/*
 * A booking rule with no members, so only its type tells it apart.
 */
package app.booking.rules

class TimeRule : BookingRule
