/*
 * Singleton State subtype, so every reference to Loading is the same instance.
 */
package app.favourites.edit

object Loading : State()
