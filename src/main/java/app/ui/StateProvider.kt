package app.ui

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester

/**
 * Ignores the focus direction and always returns the same stored requester as a fixed focus
 * target.
 */
class StateProvider(val state: FocusRequester) : Function1<FocusDirection, FocusRequester> {
    override fun invoke(direction: FocusDirection): FocusRequester {
        return state
    }
}
