package app.prebooking

/**
 * The prebooking payment-authorization screen's view model under the name its helpers take it by
 * (OnConfirmPaymentResultLambda, OnGooglePayResultLambda, NavigateToBookingDetailsLambda ...): the class is PrebookingViewModel.
 */
typealias SytaTraAuthorizationViewModel = PrebookingViewModel
