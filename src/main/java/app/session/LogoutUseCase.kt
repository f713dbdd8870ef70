/*
 * Contract for ending a session, with an optional sign-in navigation action.
 */
package app.session

import app.events.Action
import result.Result

interface LogoutUseCase {
    suspend fun logout(gotoSignIn: Action?): Result
}
