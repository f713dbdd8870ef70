/*
 * Display state for one tip option: labels, enabled, loading and selected flags, click handler and
 * TipType.
 */
package app.booking.model

data class TipOptionsItemModel(
    val amountLabel: String,
    val typeLabel: String? = null,
    val isEnabled: Boolean = true,
    val isLoading: Boolean = false,
    val isSelected: Boolean = false,
    val onClick: (() -> Unit)? = null,
    val type: TipType = TipType.TIP_VALUE,
)
