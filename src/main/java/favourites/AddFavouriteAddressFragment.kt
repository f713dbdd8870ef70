package favourites

import app.favourite.FavouriteViewModel
import app.favourites.AddFavouriteAddressHiltFragment
import app.presentation.favourites.BaseFavouritesViewModel

/**
 * The add-favourite flow's address search: the flow's fragment sets its view model up from its arguments
 * and hands in the activity's favourite, which each chosen address goes into.
 */
abstract class AddFavouriteAddressFragment<T : FavouriteViewModel>(viewModelClass: Class<T>) :
    AddFavouriteAddressHiltFragment<T>(viewModelClass) {

    abstract fun setUpViewModel()

    abstract fun provideFavouritesViewModel(): BaseFavouritesViewModel

    final override fun getPresenter(): BaseFavouritesViewModel = provideFavouritesViewModel()

    override fun loadContent() {
        setUpViewModel()
        super.loadContent()
    }
}
