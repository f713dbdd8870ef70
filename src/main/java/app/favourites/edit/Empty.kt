/*
 * Stateless singleton marker; unlike Loading and Saved, it does not extend State.
 */
package app.favourites.edit

object Empty
