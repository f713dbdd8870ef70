package cancellation

/** The reason lists' view model, under the name the driver-details reasons sheet gives it. */
typealias CancellationReasonListViewModel = cancellation.ui.CancellationReasonListViewModel
