/*
 * Slot of a saved place; Gson matches the exact constant names.
 */
package com.belronex.core.data.model.favourites

enum class FavouriteType {
    HOME,
    WORK,
    CUSTOM
}
