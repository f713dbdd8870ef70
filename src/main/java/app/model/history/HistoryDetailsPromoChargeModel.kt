package app.model.history

/**
 * A promo-code discount line: its [title], the formatted discount [value] and the promo [code].
 */
class HistoryDetailsPromoChargeModel(
    title: String,
    val value: String,
    val code: String,
) : HistoryDetailsItem(value, title, HistoryDetailsItemType.REGULAR)
