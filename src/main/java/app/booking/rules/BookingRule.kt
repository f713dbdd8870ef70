/*
 * A marker interface with no members, implemented here by PaymentRule and TimeRule.
 */
package app.booking.rules

interface BookingRule
