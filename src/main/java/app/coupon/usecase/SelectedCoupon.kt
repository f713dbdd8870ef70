package app.coupon.usecase

import coupon3.DomainCoupon
import domain.Booking2

// The coupon chosen for the booking, which SetCurrentSelectedCouponUseCaseImpl saves as Booking2.coupon
internal val Booking2.selectedCoupon: DomainCoupon? get() = coupon
