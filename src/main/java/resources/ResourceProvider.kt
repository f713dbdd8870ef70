package resources

/** The address-search data source under the name the add-favourite view models pass it as. */
typealias ResourceProvider = app.address2.AddressAutoCompleteRepository
