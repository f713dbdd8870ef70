package app.model.history

/**
 * One priced line of a ride's details: its formatted [amount], its [title] and how it is shown.
 */
open class HistoryDetailsItem(
    val amount: String,
    val title: String,
    val type: HistoryDetailsItemType,
)
