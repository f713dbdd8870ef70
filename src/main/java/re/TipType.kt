package re

/** The tip's kind under the name the set-tip view model uses. */
typealias TipType = app.tip.TipType
