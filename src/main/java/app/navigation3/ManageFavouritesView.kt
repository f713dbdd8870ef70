/*
 * Declares what the manage-favourites screens can ask of their navigator: choosing and adding
 * favourites, returning a chosen one, editing a favourite's address, and the several back and
 * dismiss paths.
 */
package app.navigation3

import app.navigation2.NavigationEventHandler
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType

interface ManageFavouritesView : NavigationEventHandler {
    fun selectFavouriteType(value: DomainFavouriteType?)
    fun openAddFavourite()
    fun returnFavourite(value: DomainFavouriteType, address: DomainAddress)
    fun dismiss()
    fun goBack()
    fun onBackClicked()
    fun onBackFromEditFavourite()
    fun goToEditFavouriteAddress(value: DomainFavouriteType?)
    fun onBackFromEditFavouriteAddress()
}
