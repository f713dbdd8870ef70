package app.prebooking

/** The flight form's arrival-time picker, as PrebookingScreenViewModel names it: the booking coordinator's time picker. */
typealias HomeBannerProvider = app.actions.ArrivalTimePickerRef
