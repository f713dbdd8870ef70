package com.belronex.passengerapp.presentation.screens.favourites

import app.favourite.FavouriteViewModel
import app.favourite.confirm.ConfirmFavouriteViewModel
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType

// The favourite view models' setters under the names and arguments the flows' fragments call.

fun FavouriteViewModel.setFavouriteType(type: DomainFavouriteType?) = selectFavouriteType(type)

fun ConfirmFavouriteViewModel.setFavourite(favouriteType: DomainFavouriteType, favouriteAddress: DomainAddress) =
    setFavourite(type = favouriteType, address = favouriteAddress)
