package app.actions

import android.os.Handler
import android.os.Looper
import app.di2.NavGraphAddFavouriteActionConfirmFavourite
import app.navigation3.AddFavouriteNavigator
import app.navigation3.AddFavouriteView
import com.belronex.core.domain.model.address.DomainAddress
import com.belronex.core.domain.model.favourites.DomainFavouriteType

/** The add-favourite flow's step from the address search to the name confirmation, which its actions call on the view. */
fun AddFavouriteView.goToConfirmFavourite(type: DomainFavouriteType, address: DomainAddress) {
    Handler(Looper.getMainLooper()).post {
        (this as AddFavouriteNavigator).navController?.navigate(NavGraphAddFavouriteActionConfirmFavourite(type, address))
    }
}

/** Back from the name confirmation to the address search. */
fun AddFavouriteView.onBackFromConfirmFavourite() = goBack()
