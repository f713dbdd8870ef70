package app.tormetor

import com.belronex.core.domain.model.payment.PaymentMethod2

/** The payment method the driver-details screen's payment sheet hands back. */
typealias PIBottomSheetType = PaymentMethod2
