/*
 * Two-argument callback whose invoke casts w to AddFavouriteView and calls goToConfirmFavourite
 * with the favourite type and address it was given.
 */
package app.actions

import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType
import app.navigation3.AddFavouriteNavigator
import app.navigation3.AddFavouriteView
import zz.i_2

class ConfirmFavouriteRef(
    receiver: AddFavouriteNavigator,
) : i_2(2, receiver, AddFavouriteView::class.java, "goToConfirmFavourite", "goToConfirmFavourite(Lcom/belronex/core/domain/model/favourites/DomainFavouriteType;Lcom/belronex/core/domain/model/address/DomainAddress;)V"),
    Function2<DomainFavouriteType, DomainAddress, Unit> {
    /**
     * Arguments keep the order they arrive in, with the favourite type first and the address
     * second, and neither is checked or changed.
     */
    override fun invoke(p1: DomainFavouriteType, p2: DomainAddress): Unit = (w as AddFavouriteView).goToConfirmFavourite(p1, p2)
}
