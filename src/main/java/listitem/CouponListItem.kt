package listitem

/** An entry of a promo-code list: a section header, a coupon, or the code input with its button. */
interface CouponListItem
