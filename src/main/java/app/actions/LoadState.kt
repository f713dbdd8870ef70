package app.actions

/** The delivery date sheet's "date confirmed" callback: the delivery form's DateSelectedRef. */
typealias LoadState = DateSelectedRef
