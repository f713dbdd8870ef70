package app.compat

/** The kind of a tip (a percentage of the fare or an amount), under the name the post-trip tip's state uses. */
typealias TipType = app.tip.TipType
