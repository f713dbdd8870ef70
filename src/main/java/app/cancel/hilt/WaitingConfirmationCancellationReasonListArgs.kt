package app.cancel.hilt

/** The waiting-confirmation reasons sheet's arguments (the cancelled booking), under the name its fragment gives them. */
typealias WaitingConfirmationCancellationReasonListArgs = WaitingConfirmationCancellationReasonListBottomSheetFragmentArgs
