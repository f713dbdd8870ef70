package app.cell.model

// BannerModel's kind under the name OfferCouponListViewModel gives it
typealias BannerStyle = BannerType
