package app.history.cancellation

/**
 * The history's custom ("Other") cancellation reason sheet (HistoryConfirmationCustomCancellationReasonBottomSheetFragment)
 * names its view model so: the history confirmation's custom reason.
 */
typealias HistoryCustomCancellationReasonViewModel = HistoryConfirmationCustomCancellationReasonViewModel
