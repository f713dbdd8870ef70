/*
 * Reads the current booking and view-model fields, derives display values for the tip screen, and
 * emits a copy of the current UI state with them and the given loading flag. Missing booking data
 * falls back to empty strings, null or the current time.
 */
package app.tip3

import androidx.activity.g0_2
import app.ui.decor.getCardIconRes
import model.CashPaymentMethod
import java.time.ZonedDateTime

/**
 * Rebuilds the screen state from the current booking and emits it on the UI state flow.
 */
internal suspend fun TipViewModel.updateScreenCoroutine(
    isLoading: Boolean,
): Unit {
	val cardName = booking?.paymentMethod?.let { paymentMethodLabelFormatter.formatLabel(it,false) } ?: ""
	val old_ui_State = uiState.value
	val b = booking
	val paymentMethod = b?.paymentMethod
	val driverName = b?.driver?.name ?: ""
	val driverPictureUrl = b?.driver?.pictureUrl
	val tip = b?.tip
	val bill_amount_type = tip?.monetaryAmount?.type
	val currentTip = currencyFormatter.formatPrice( tipAmount,currencyCode )
	val cardIconRes = paymentMethod.getCardIconRes()
	val bankStatementText = b?.bookingType?.bookingTypeId
	val pricing = b?.pricing
	var isTipAllowed = false
	// Tipping is allowed only for a non-null, non-prepaid, non-cash payment method with a total
	// price, an existing tip of exactly 0.0 and isSubmitting true; otherwise it stays false.
	if(paymentMethod!=null && paymentMethodUtils.isPrepaid(paymentMethod) == false) {
		if (pricing?.totalPrice != null && paymentMethod !is CashPaymentMethod) {
			if(tip?.monetaryAmount?.amountAsType == 0.0 && isSubmitting)
				isTipAllowed = true
		}
	}

	val dispatchId = b?.bookingCode ?: ""
	val dateTimeFormatted = b?.time?.let { amountFormatter.formatDateTime(it) } ?: amountFormatter.formatDateTime(
		ZonedDateTime.now()
	)

	val list = g0_2.d0(pricing, this, currencyFormatter, currencyCode, false)
	val paymentObjList = pricing?.run { analytics.buildPaymentOptions(this) } ?: emptyList()
	//emit on the stateflow

	val new_ui_State = old_ui_State.copy(
		isLoading = isLoading,
		driverName = driverName,
		driverImageUrl = driverPictureUrl,
		paymentDetailList = list,
		tipsList = tipOptions,
		cardName = cardName,
		cardIcon = cardIconRes,
		bankStatementText = bankStatementText,
		currentTipAmount = currentTip,
		paymentMethodType = bill_amount_type,
		isTipAllowed = isTipAllowed,
		dispatchId = dispatchId,
		timeText = dateTimeFormatted,
		paymentOptions = paymentObjList
	)
	uiState.emit(new_ui_State)

}
