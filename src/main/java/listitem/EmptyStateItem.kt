package listitem

/** A promo-code list's section without entries: its [text] says so. */
data class EmptyStateItem(
    val text: String
) : CouponListItem
