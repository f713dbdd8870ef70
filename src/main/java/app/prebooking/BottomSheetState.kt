package app.prebooking

/** The payment-authorization sheet's steps under the name SytaTraAuthorizationFragment uses (PrebookingViewModel imports it so). */
typealias BottomSheetState = PaymentAuthorizationStep
