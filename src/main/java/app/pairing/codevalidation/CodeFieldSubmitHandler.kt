/*
 * Submit callback that reads codeState.value at the moment it is invoked and passes that text to
 * onCodeSubmit.
 */
package app.pairing.codevalidation

import androidx.compose.runtime.MutableState

internal class CodeFieldSubmitHandler(
    private val codeState: MutableState<String>,
    private val onCodeSubmit: (String) -> Unit,
) : Function0<Unit> {

    override fun invoke() {
        onCodeSubmit(codeState.value)
    }

}
