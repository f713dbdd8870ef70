/*
 * Zero-argument callback that casts w and forwards each call to
 * AddFavouriteView.onBackFromConfirmFavourite; it returns nothing and keeps no state of its own.
 */
package app.actions

import app.navigation3.AddFavouriteNavigator
import app.navigation3.AddFavouriteView
import zz.i_2

class BackFromConfirmFavouriteRef(
    receiver: AddFavouriteNavigator,
) : i_2(0, receiver, AddFavouriteView::class.java, "onBackFromConfirmFavourite", "onBackFromConfirmFavourite()V"),
    Function0<Unit> {
    override fun invoke(): Unit = (w as AddFavouriteView).onBackFromConfirmFavourite()
}
