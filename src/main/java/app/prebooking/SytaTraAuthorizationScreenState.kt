package app.prebooking

import app.booking.model.BookingDetailsModel
import com.belronex.core.domain.model.payment.PaymentMethod2

/** UI state for the payment authorization screen. */
data class SytaTraAuthorizationScreenState(
    val screenLoadingState: LoadState = LoadState.LOADING,
    val bottomSheetLoadingState: LoadState = LoadState.LOADING,
    val bookingDetailsModel: BookingDetailsModel = BookingDetailsModel(),
    val bookingPaymentMethod: PaymentMethod2? = null,
    val bottomSheetState: PaymentAuthorizationStep = PaymentAuthorizationStep.AUTHORIZATION_REQUIRED,
    val showPaymentMethodSelector: Boolean = false,
)
