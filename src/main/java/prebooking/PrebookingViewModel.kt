package prebooking

/** The confirmation screen's view model, as PrebookingConfirmationScreen names it. */
typealias PrebookingViewModel = PrebookingConfirmationViewModel
