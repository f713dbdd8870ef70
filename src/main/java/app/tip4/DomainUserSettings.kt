/*
 * User settings holding an optional tip, absent by default.
 */
package app.tip4

data class DomainUserSettings(
    val tip: DomainTip? = null
)
