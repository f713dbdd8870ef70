package app.favourites.ui

import com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouriteListViewModel
import kotlin.jvm.internal.FunctionReference

class AddHomeSelectedReference(obj: Any?) :
    FunctionReference(1, obj, FavouriteListViewModel::class.java, "onAddHomeSelected", "onAddHomeSelected(I)V", 0),
    (Int) -> Unit {

    override fun invoke(p1: Int) {
        (receiver as FavouriteListViewModel).onAddHomeSelected(p1)
    }
}
