/*
 * Holds three optional strings describing a paging link, each null by default and compared by
 * value.
 */
package app.paging

data class Page(
    val pageLink: String? = null,
    val perPage: String? = null,
    val rel: String? = null,
)
