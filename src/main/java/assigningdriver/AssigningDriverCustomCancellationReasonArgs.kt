package assigningdriver

/** The assigning-driver custom reason sheet's arguments (the cancelled booking), under the name its fragment gives them. */
typealias AssigningDriverCustomCancellationReasonArgs = app.booking.assigningdriver.AssigningDriverCustomCancellationReasonBottomSheetFragmentArgs
