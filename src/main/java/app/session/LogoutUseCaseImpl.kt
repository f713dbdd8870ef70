/*
 * Logs the user out in a fixed order: it clears the user cache, cancels notifications, then calls
 * the session store's fetch. The Result from fetch is returned to the caller unchanged. An
 * optional callback is fired only when that Result is Loading.
 */
package app.session

import app.auth4.SessionLogout
import app.events.Action
import clearusercache.ClearUserCacheUseCase
import messaging.notification.ElnoViaNotifier
import result.Result
import promptstate.PromptStoreImpl

class LogoutUseCaseImpl(
    private val sessionStore: SessionLogout,
    private val dataCleaner: ElnoViaNotifier,
    private val cacheCleaner: ClearUserCacheUseCase,
    promptStore: PromptStoreImpl,
    promptStore2: PromptStoreImpl,
    promptStore3: PromptStoreImpl,
    private val logoutCallback: ((Boolean, Action?) -> Unit)? = null,
) : LogoutUseCase {

    override suspend fun logout(gotoSignIn: Action?): Result {
        // The cache and notifications are cleared before the session call, so they are gone even
        // when that call returns an error.
        cacheCleaner.clear()
        dataCleaner.cancelNotifications()
        val result = sessionStore.fetch()
        // Only Loading triggers the callback, with false and the caller's gotoSignIn; every other
        // result skips it.
        if (result is Result.Loading) {
            logoutCallback?.invoke(false, gotoSignIn)
        } else if (result is Result.ErrorResult){
        }
        return result
    }
}
