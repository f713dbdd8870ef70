/*
 * Button label and click handler; the defaults are a fixed label and a no-op click.
 */
package app.cell.model

data class PickupSearchItemButtonModel(
    val text: String = "test",
    val onClick: () -> Unit = {},
)
