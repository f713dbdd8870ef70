package app.actions

// The offer's coupon list is dismissed through the booking coordinator (CouponsDismissedFunction), under the name
// OfferCouponListViewModel takes it by
typealias MapMarkerProvider = CouponsDismissedFunction
