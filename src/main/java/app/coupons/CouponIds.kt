package app.coupons

import coupon3.DomainCoupon

// The offer's coupon list names a coupon's id couponId
internal val DomainCoupon.couponId: String get() = id
