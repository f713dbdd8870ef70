/*
 * Singleton object with no members; only its name is declared.
 */
package app.config

object TrackingBookingMapper
