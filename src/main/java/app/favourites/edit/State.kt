/*
 * Open base class with no members; Loading and Saved are its object subtypes.
 */
package app.favourites.edit

open class State
