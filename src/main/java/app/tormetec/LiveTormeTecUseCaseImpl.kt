package app.tormetec

/** The live-location use case under the name the driver-details view model gives it. */
typealias LiveTormeTecUseCaseImpl = SendLiveTormeTecUseCaseImpl
