/*
 * Returns the same stored FocusRequester for every focus direction, ignoring the direction
 * argument.
 */
package app.ui

import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusRequester

internal class FocusRequesterProvider(private val focusRequester: FocusRequester) :
    Function1<FocusDirection, FocusRequester> {
    override fun invoke(it: FocusDirection): FocusRequester {
        return focusRequester
    }
}
