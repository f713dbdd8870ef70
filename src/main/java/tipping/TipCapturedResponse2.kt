package tipping

/**
 * The captured tip answer under the name the booking repository interface gives it.
 */
typealias TipCapturedResponse2 = DomainTipCapturedResponse
