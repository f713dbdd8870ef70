package app.tip4

/**
 * The domain tip under the name the tip requests give it.
 */
typealias Tip = DomainTip
