/*
 * Gives list rows a nullable id for matching them to favourites.
 */
package app.favourites.ui

interface Identifiable {
    val id: String?
}
