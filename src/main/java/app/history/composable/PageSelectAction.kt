/*
 * Binds a fixed index to a selection callback, so each later call reports that same index.
 */
package app.history.composable

import kotlin.jvm.functions.Function0

internal class PageSelectAction(
    private val index: Int,
    private val onSelect: (Int) -> Unit
) : Function0<Unit> {

    override fun invoke() {
        onSelect(index)
    }
}
