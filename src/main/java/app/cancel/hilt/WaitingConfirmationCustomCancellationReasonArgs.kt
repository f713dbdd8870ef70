package app.cancel.hilt

/** The waiting-confirmation custom reason sheet's arguments (the cancelled booking), under the name its fragment gives them. */
typealias WaitingConfirmationCustomCancellationReasonArgs = WaitingConfirmationCustomCancellationReasonBottomSheetFragmentArgs
