package app.tip3

import fees.FeeMessage
import app.compat.TipType
import app.ui.PaymentDetailModel

/**
 * UI state for the tip post-trip screen.
 */
data class TipPostTripScreenState(
    val isLoading: Boolean = false,
    val driverName: String = "",
    val driverImageUrl: String? = null,
    val paymentDetailList: List<PaymentDetailModel>? = null,
    val tipsList: List<TipOption>? = null,
    val cardIcon: Int? = null,
    val cardName: String = "",
    val bankStatementText: String? = null,
    val currentTipAmount: String = "",
    val tipType : TipType? = null,
    val isTipAllowed: Boolean = true,
    val isSendTipButtonEnabled: Boolean = false,
    val dispatchId : String = "",
    val date: String = "",
    val tipState: TipSumaryState = TipSumaryState.SELECT_TIP,
    val isLoadingCapturingTip: Boolean = false,
    val howFeesWorkExplanation: List<FeeMessage>? = null
)
