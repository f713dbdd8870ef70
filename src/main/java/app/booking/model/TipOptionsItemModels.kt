package app.booking.model

/**
 * A tip option as the ride's tip options (dortezo/DorteZoViewModel) build it: [amount] is its label, [isSelected] the
 * option just tapped while it is being saved, [isChecked] the booking's current tip.
 */
fun TipOptionsItemModel(
    amount: String,
    isEnabled: Boolean,
    isSelected: Boolean = false,
    isChecked: Boolean,
    onClick: () -> Unit,
    option: TipOption,
) = TipOptionsItemModel(
    amountLabel = amount,
    isEnabled = isEnabled,
    isLoading = isSelected,
    isSelected = isChecked,
    onClick = onClick,
    type = option,
)
