package app.favourite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.addresssearch.AddressSearchFragment
import app.presentation.favourites.BaseFavouritesViewModel

abstract class BaseFavouriteFragment<T : FavouriteViewModel>(
    viewModelClass: Class<T>
) : AddressSearchFragment<T>(viewModelClass) {

  abstract fun getPresenter(): BaseFavouritesViewModel

  // Sets the view model's favourite type up (from the screen's arguments) before the screen's state is published
  open fun initFavouriteType() {}

  override fun loadContent() {
    initFavouriteType()
    super.loadContent()
  }

  final override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View? {
    // Copy each selected address into the favourite held by the presenter.
    viewModel.selectedAddress2.observe(viewLifecycleOwner) { address ->
      with(getPresenter()) {
        favourites.postValue(favourites.value?.also {
          it.address = address
        })
      }
    }
    return super.onCreateView(inflater, container, savedInstanceState)
  }
}
