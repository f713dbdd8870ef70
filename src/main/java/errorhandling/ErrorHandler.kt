package errorhandling

/** The cancellation reasons' source, under the name the ride's reason list view models give it. */
typealias ErrorHandler = reasons.CancellationReasonRepositoryImpl
