/*
 * Contract for redirect handling and authorization, both returning AuthState.
 */
package app.login2

import android.content.Intent
import auth2.AuthState

interface LoginUseCase {
    suspend fun redirect(intent: Intent): AuthState
    suspend fun authorize(): AuthState
}
