package app.tip

/**
 * What a tip or monetary amount is based on.
 */
enum class TipType {
    CURRENCY,
    PERCENTAGE,
    TIP_VALUE,
    UNKNOWN
}
