/*
 * Maps a network coupon to the domain coupon. A null coupon, or one without an id, gives null.
 */
package app.coupon

import app.support.BookingLogHelper
import app.util2.toZonedDateTime
import com.belronex.core.data.model.coupon.Coupon
import app.mapping.MonetaryAmountMapper
import coupon3.DomainCoupon

/**
 * The coupon as the domain knows it, or null without one or without its id.
 */
fun Coupon?.toDomainCoupon(): DomainCoupon? {
    val coupon = this ?: return null
    // Returning null here lets CouponNetworkDataSource's mapNotNull drop id-less coupons from its
    // list.
    val id = coupon.id ?: return null
    // A date whose parse gives null stays null, and the discount goes through
    // MonetaryAmountMapper.
    return DomainCoupon(
        id = id,
        code = coupon.code,
        displayName = coupon.displayName,
        startDate = BookingLogHelper.parseDate(coupon.startDate, null)?.toZonedDateTime(null),
        expirationDate = BookingLogHelper.parseDate(coupon.expirationDate, null)?.toZonedDateTime(null),
        discount = MonetaryAmountMapper.toDomainMonetaryAmount(coupon.discount),
        fleetId = coupon.fleetId,
        fleetName = coupon.fleetName
    )
}
