package app.tip.model

/** The tip's kind under the name the custom-tip view model uses. */
typealias TipType = app.tip.TipType
