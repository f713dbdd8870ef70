package tipping

/**
 * The tip payment request under the name the booking repository and the tip use cases give it.
 */
typealias ProcessTipRequest = DomainProcessTipRequest
