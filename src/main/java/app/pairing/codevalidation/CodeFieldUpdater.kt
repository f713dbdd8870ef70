/*
 * On every edit it notifies onValueChanged first and stores the code in codeState second, so the
 * listener sees the old state.
 */
package app.pairing.codevalidation

import androidx.compose.runtime.MutableState

internal class CodeFieldUpdater(
    private val codeState: MutableState<String>,
    private val onValueChanged: (String) -> Unit,
) : Function1<String, Unit> {

    override fun invoke(code: String) {
        onValueChanged(code)
        codeState.value = code
    }
}
