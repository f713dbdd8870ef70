package app.offers

internal interface OfferCellItem {
    val isSelected: Boolean
}
