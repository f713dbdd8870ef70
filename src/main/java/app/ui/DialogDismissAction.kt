/*
 * Calls the model's onClick when it is set, and otherwise does nothing.
 */
package app.ui

import cellmodel.IconModel

internal class DialogDismissAction(private val state: IconModel): kotlin.jvm.functions.Function0<kotlin.Unit> {
    override fun invoke() = state.onClick?.invoke() ?: Unit
}
