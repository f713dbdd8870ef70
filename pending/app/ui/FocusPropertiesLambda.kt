/*
 * Function object for focus-property setup: when it holds a requester, it passes it through
 * ticketStateProvider into the properties.
 */
package app.ui

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

internal class FocusPropertiesLambda(
    private val focusRef: FocusRequester?,
) : (FocusProperties) -> Unit {
    override fun invoke(focusProperties: FocusProperties) {
        // A null requester leaves the properties untouched.
        focusRef?.let { focusRef -> focusProperties.b(ticketStateProvider(focusRef)) }
    }
}
