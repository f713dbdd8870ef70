package app.addresssearch

import ads.ImageAdModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import listitems.AddressListItem
import model.HeaderModel
import model.SearchFieldModel

// What SearchAddressScreen reads from its view model. SearchAddressViewModel posts its list state through
// BaseViewModel.updateState with its own codes: 2 while loading, 3 when nothing matches, 0 with results, 1 on error;
// updateState turns code 0/1/2/3 into idleState/loadingState/errorState/contentState.
val SearchAddressViewModel.isLoading: LiveData<Boolean> get() = errorState
val SearchAddressViewModel.isEmpty: LiveData<Boolean> get() = loadingState
val SearchAddressViewModel.isNotFound: LiveData<Boolean> get() = contentState
val SearchAddressViewModel.showAddresses: LiveData<Boolean> get() = idleState
val SearchAddressViewModel.header: LiveData<HeaderModel> get() = headerState
val SearchAddressViewModel.searchField: LiveData<SearchFieldModel> get() = screenState
val SearchAddressViewModel.addresses: LiveData<List<AddressListItem>> get() = suggestions

// The address search has no image of its own to show under the list.
private val noImageAd = MutableLiveData<ImageAdModel?>(null)
val SearchAddressViewModel.imageAd: LiveData<ImageAdModel?> get() = noImageAd

/** Reloads the suggestions, as after a favourite's action. */
fun SearchAddressViewModel.refreshSearch() = onRetry()
