package eo

/** The address-search data source under the name the favourite view models use. */
typealias AddressDataSource = app.address2.AddressAutoCompleteRepository
