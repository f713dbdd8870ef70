/*
 * Contract for a suspendable booking clear returning an untyped result.
 */
package app.booking2

interface BookingClearer {
    suspend fun clearBooking(): Any?
}
