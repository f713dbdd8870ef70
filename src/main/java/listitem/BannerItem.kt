package listitem

import app.cell.model.BannerModel

/** A promo-code list's banner: the coupon chosen for the offer, with its clear icon. */
data class BannerItem(
    val model: BannerModel
) : CouponListItem
