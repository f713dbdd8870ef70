package app.addresssearch

/** The address-search fragment under the name its Hilt fragment bases extend. */
abstract class AddressListProvider<T : SearchAddressViewModel>(viewModelClass: Class<T>) : AddressSearchFragment<T>(viewModelClass)
