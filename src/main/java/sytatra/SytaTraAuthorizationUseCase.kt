/*
 * Declares the steps for authorizing a prebooking's payment: finding one that needs it, navigating
 * to authorization, submitting card details, confirming, and handling activity results.
 */
package sytatra

import android.content.Intent
import domain.Booking2
import result.Result

interface SytaTraAuthorizationUseCase {
    suspend fun handleActivityResult(requestCode: Int, intent: Intent?): Result

    suspend fun showPrebookingAuthorization()

    suspend fun authorizePrebooking(prebooking: Booking2): Result

    suspend fun confirmSytaTra(prebooking: Booking2): Result

    suspend fun doWeHavePrebookingThatNeedsAuthorization(): Boolean
}
