/*
 * Calls the cell's onClick if one is set, and does nothing otherwise.
 */
package app.tormetor

private class InvokeStateActionIfPresent(
    private val state: CellModel,
) : () -> Unit {
    override fun invoke() {
        state.onClick?.invoke()
    }
}
