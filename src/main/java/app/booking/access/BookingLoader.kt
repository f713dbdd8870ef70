/*
 * Declares suspend lookups of a booking by id, Intent or notification request, each giving an
 * AuthState, plus a status query.
 */
package app.booking.access

import android.content.Intent
import auth2.AuthState
import auth2.DomainAuthRequest
import result.Result

interface BookingLoader {

    fun getStatus(tasks: String): Result

    /**
     * Only this lookup may yield null instead of an AuthState.
     */
    suspend fun fetchBookingById(bookingId: String): AuthState?

    suspend fun fetchBookingFromIntent(intent: Intent?): AuthState

    suspend fun fetchBookingFromNotification(authRequest: DomainAuthRequest): AuthState
}
