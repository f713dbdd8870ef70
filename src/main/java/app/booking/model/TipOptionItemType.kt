package app.booking.model

/**
 * The kind of a row in the tip options list: a preset tip value, or the row that opens the
 * custom ("other") amount. The default-tip menu builds its rows with these
 * (SetDefaultTipMenuViewModel); the row model names the same enum TipType.
 */
enum class TipOptionItemType {
    TIP_VALUE,
    TIP_OTHER,
}

typealias TipType = TipOptionItemType
