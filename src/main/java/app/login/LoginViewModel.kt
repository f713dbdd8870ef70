/*
 * Drives the login flow. signIn marks a sign-in as running, sets state 1 and asks the use case to
 * authorize on the IO dispatcher. The redirect comes back through handleLoginResult, where a
 * missing intent counts as cancelled. Both paths end in onAuthState. On success it completes the
 * login. On failure it clears the running flag, posts a dialog for the expired or
 * not-authenticated states and sets state 2. checkSession sets state 3 and tracks the screen view
 * in the background.
 */
package app.login

import android.app.Application
import android.content.Intent
import androidx.lifecycle.viewModelScope
import app.analytics2.TrackAnalyticsEventUseCase
import app.analytics3.LoginViewed
import app.dialogs.ChallengeExpiredError
import app.dialogs.TooManyAttemptsError
import app.events.Action
import app.login2.LoginUseCase
import app.util2.Event
import auth2.AuthState
import booking4.BookingStateProvider
import com.belronex.passengerapp.presentation.base.FlowActivityViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The Login screen: starts the OpenID sign-in through [LoginUseCase], handles its result (request
 * code 444) and, once signed in, hands on to the launcher routing through [onLoginComplete].
 */
class LoginViewModel(
    application: Application,
    private val loginUseCase: LoginUseCase,
    navigationHandler: suspend (Action?) -> Unit,
    bookingStateProvider: BookingStateProvider,
    private val trackEventUseCase: TrackAnalyticsEventUseCase,
    private val onLoginComplete: suspend () -> Unit,
    private val dismissLogin: () -> Unit,
) : FlowActivityViewModel(application, bookingStateProvider, navigationHandler) {

    /**
     * Written both by the caller's thread and by IO coroutines, so it is volatile. onRetry reads
     * it to tell whether a sign-in is running.
     */
    @Volatile
    private var signingIn = false

    fun checkSession() {
        updateState(3)
        viewModelScope.launch(Dispatchers.IO) {
            trackEventUseCase.track(LoginViewed)
        }
    }

    fun signIn() {
        signingIn = true
        updateState(1)
        viewModelScope.launch(Dispatchers.IO) {
            onAuthState(loginUseCase.authorize())
        }
    }

    suspend fun handleLoginResult(data: Intent?) {
        onAuthState(data?.let { loginUseCase.redirect(it) } ?: AuthState.Cancelled)
    }

    override fun onRetry() {
        // Resets to state 3 only when no sign-in is running, so a retry never overwrites the state
        // of an authorization that is still pending.
        if (!signingIn) updateState(3)
    }

    override fun requestDismiss() {
        dismissLogin()
    }

    private suspend fun onAuthState(state: AuthState) {
        when (state) {
            // the authorization request went out: its result comes back through handleLoginResult
            AuthState.Initial -> Unit
            is AuthState.Authenticated -> onLoginComplete()
            else -> {
                signingIn = false
                when (state) {
                    AuthState.Expired -> primaryEvent.postValue(Event(TooManyAttemptsError()))
                    AuthState.NotAuthenticated -> primaryEvent.postValue(Event(ChallengeExpiredError()))
                    else -> Unit
                }
                updateState(2)
            }
        }
    }
}
