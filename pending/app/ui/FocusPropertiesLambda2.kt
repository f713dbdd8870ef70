/*
 * When a requester is present, wraps it in a FocusRequesterProvider and passes that to the focus
 * properties' b; otherwise does nothing.
 */
package app.ui

import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

class FocusPropertiesLambda2(val focusRequester: FocusRequester?) : Function1<FocusProperties, Unit> {
    override fun invoke(focusProperties: FocusProperties) {
        if (focusRequester != null) {
            focusProperties.b(FocusRequesterProvider(focusRequester))
        }
    }
}
