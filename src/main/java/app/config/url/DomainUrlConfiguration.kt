/*
 * Holds a URL and an optional icon URL as one value.
 */
package app.config.url

data class DomainUrlConfiguration(
    val url: String,
    val iconUrl: String?
)
