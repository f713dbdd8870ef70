package app.errorhandling

/** The cancellation reasons' repository, as the prebooking reason list's view model names it. */
typealias ErrorHandler = reasons.CancellationReasonRepositoryImpl
