package app.cell.model

/**
 * The kind of message a banner shows.
 */
enum class BannerType {
    Info,
    Positive,
    // the offer's coupon list shows the coupon chosen for the offer in such a banner
    Alert,
}
