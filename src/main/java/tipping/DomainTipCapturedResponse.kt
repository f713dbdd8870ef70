/*
 * Wraps an optional captured tip, which is null by default.
 */
package tipping

data class DomainTipCapturedResponse(
    val capturedTip: DomainCapturedTip? = null
)
