/*
 * Requests focus on the given requester first, then runs the follow-up action.
 */
package app.ui

import androidx.compose.ui.focus.FocusRequester

class SequentialAction(val first: FocusRequester, val second: Function0<Unit>) : Function0<Unit> {
    override fun invoke() {
        first.requestFocus()
        second.invoke()
    }
}
