package app.elnovia.tip

/** The ride's tip sheet's view model, under the name its fragment uses. */
typealias TipViewModel = SetTipBookingViewModel
