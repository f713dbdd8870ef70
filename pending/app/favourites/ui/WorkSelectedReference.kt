package app.favourites.ui

import com.belronex.passengerapp.presentation.screens.favourites.presentation.list.FavouriteListViewModel
import kotlin.jvm.internal.FunctionReference

class WorkSelectedReference(obj: Any?) :
    FunctionReference(1, obj, FavouriteListViewModel::class.java, "onWorkSelected", "onWorkSelected(I)V", 0),
    (Int) -> Unit {

    override fun invoke(p1: Int) {
        (receiver as FavouriteListViewModel).onWorkSelected(p1)
    }
}
