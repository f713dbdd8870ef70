package tip

/** The tip's kind (a percentage or an amount) under the name the amount mappers and tip options use. */
typealias TipType = app.tip.TipType
