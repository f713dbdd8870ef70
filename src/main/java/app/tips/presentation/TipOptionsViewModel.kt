package app.tips.presentation

/** The default-tip options' base view model under the name the default-tip menu builds on. */
typealias TipOptionsViewModel = DefaultTipOptionsViewModel
