package app.booking.model

/** The ride's tip options' name for the kind of a tip option row (a preset value, or "other"). */
typealias TipOption = TipOptionItemType
