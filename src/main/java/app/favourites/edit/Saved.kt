/*
 * Singleton State subtype that saveFavouriteChanges posts through deletedEvents when the
 * repository returns Result.Loading.
 */
package app.favourites.edit

object Saved : State()
