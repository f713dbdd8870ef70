package cancellation

/** The custom ("Other") cancellation reason sheets' view model, under the name their fragments give it. */
typealias CustomCancellationReasonViewModel = cancellation.ui.BaseSubmitViewModel
