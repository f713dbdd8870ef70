/*
 * On a keyboard action, reads the code state's value at that moment and passes it to the given
 * callback.
 */
package app.pairing.codevalidation

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState

class CodeValueForwarder(
    private val valueState: MutableState<String>,
    private val onValueChange: (String) -> Unit
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        val input = valueState.value
        onValueChange(input)
    }
}
