package app.cancellation

/** The driver-details custom reason sheet's arguments (the cancelled booking), under the name its fragment gives them. */
typealias CustomCancellationReasonArgs = DriverDetailsCustomCancellationReasonBottomSheetFragmentArgs
