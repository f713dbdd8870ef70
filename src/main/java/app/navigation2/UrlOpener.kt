/*
 * Contract for opening a URL string.
 */
package app.navigation2

interface UrlOpener {
    fun open(url: String)
}
