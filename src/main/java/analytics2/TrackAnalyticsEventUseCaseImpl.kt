package analytics2

/** The analytics use case under the name the prebooking address searches take it. */
typealias TrackAnalyticsEventUseCaseImpl = app.analytics2.TrackEventUseCaseImpl
