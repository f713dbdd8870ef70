/*
 * Holds the About screen's version text, which loadAppVersion replaces through copy.
 */
package app.about

data class AboutScreenState(
    val appVersion: String = "",
)
