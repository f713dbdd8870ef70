/*
 * Lists the navigation actions the add-favourite flow can request, on top of the shared navigation
 * event handling.
 */
package app.navigation3

import app.navigation2.NavigationEventHandler
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType

interface AddFavouriteView : NavigationEventHandler {
    fun returnFavourite(value: DomainFavouriteType, address: DomainAddress)
    fun dismiss()
    fun goBack()
}
