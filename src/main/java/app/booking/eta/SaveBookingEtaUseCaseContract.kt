/*
 * Declares a suspend save of an ETA in minutes that accepts null and reports a Result.
 */
package app.booking.eta

import result.Result

interface SaveBookingEtaUseCaseContract {

    suspend fun save(etaMinutes: Int?): Result
}
