package favourites

import app.favourite.confirm.ConfirmFavouriteViewModel
import app.favourites.AddFavouriteConfirmHiltFragment

/** The add-favourite flow's name confirmation under the name its flow fragment extends. */
abstract class AddFavouriteConfirmFavouriteFragment<T : ConfirmFavouriteViewModel>(viewModelClass: Class<T>) :
    AddFavouriteConfirmHiltFragment<T>(viewModelClass)
