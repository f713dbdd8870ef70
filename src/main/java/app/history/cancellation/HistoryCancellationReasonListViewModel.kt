package app.history.cancellation

/**
 * The history's cancellation reasons sheet (HistoryConfirmationCancellationReasonListBottomSheetFragment) names its view model
 * so: the history confirmation's reasons list.
 */
typealias HistoryCancellationReasonListViewModel = HistoryConfirmationCancellationReasonListViewModel
