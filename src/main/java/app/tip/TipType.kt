package app.tip

enum class TipType {
    PERCENTAGE,
    CURRENCY,
    UNKNOWN,
}
