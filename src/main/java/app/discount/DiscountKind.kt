package app.discount

/**
 * The kind of a discount on a booking's price.
 */
enum class DiscountKind {
    COUPON,
    UNKNOWN,
}
