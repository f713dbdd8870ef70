package app.tip3

/** One of the preset tips the post-trip tip screen offers: its [amount], the [label] shown and whether it can be chosen. */
data class TipOption(
    val amount: Double,
    val label: String,
    val isEnabled: Boolean,
)
