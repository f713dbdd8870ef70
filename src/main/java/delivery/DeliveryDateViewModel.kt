package delivery

/** The delivery's date sheet view model, as the sheet names it: the delivery date/time view model. */
typealias DeliveryDateViewModel = app.delivery2.DeliveryDateTimeViewModel
