package listitem

import cellmodel.HeaderCellModel

/** A section's header in a promo-code list. */
data class SectionHeaderItem(val model: HeaderCellModel) : CouponListItem
