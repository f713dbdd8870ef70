package app.fare2

/** The delivery form names the fare type under this package. */
typealias FareType = fare2.FareType
