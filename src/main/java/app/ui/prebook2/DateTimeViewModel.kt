package app.ui.prebook2

/** The date/time sheets' base view model, as the sheets and their helpers name it. */
typealias DateTimeViewModel = DateViewModel
