/*
 * Contract for an address inversion step that reports a plain Result.
 */
package app.ellatix

import result.Result

interface InvertBookingAddresses {
    suspend fun invert(): Result
}
