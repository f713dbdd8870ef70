/*
 * Zero-argument callback that casts w to AddFavouriteView and calls its dismiss method on every
 * invocation.
 */
package app.actions

import app.navigation3.AddFavouriteNavigator
import app.navigation3.AddFavouriteView
import zz.i_2

class ConfirmFavouriteDismissRef(
    receiver: AddFavouriteNavigator,
) : i_2(0, receiver, AddFavouriteView::class.java, "dismiss", "dismiss()V"),
    Function0<Unit> {
    override fun invoke(): Unit = (w as AddFavouriteView).dismiss()
}
