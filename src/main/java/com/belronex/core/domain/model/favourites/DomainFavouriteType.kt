package com.belronex.core.domain.model.favourites

/**
 * Which slot a saved place fills: the passenger's home, work, or one of the named custom places.
 */
enum class DomainFavouriteType {
    HOME,
    WORK,
    CUSTOM,
}
