/*
 * Stateless singleton used as a data-free event payload, such as the confirmation state.
 */
package app.favourites2

object ErrorCleared
