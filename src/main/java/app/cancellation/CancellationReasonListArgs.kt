package app.cancellation

/** The driver-details reasons sheet's arguments (the cancelled booking), under the name its fragment gives them. */
typealias CancellationReasonListArgs = DriverDetailsCancellationReasonListBottomSheetFragmentArgs
