/*
 * Default values built from h0_2 factories. The address and payment-method defaults are the same
 * empty-list instance as defaultEmptyList.
 */
package app.paymentsheet.defaults

import com.stripe.android.paymentsheet.h0_2

val defaultColors = h0_2.b_2()

val defaultShape = h0_2.c_2(null, null, null, null)

val defaultTypography = h0_2.d_2(0)

val defaultEmptyList = emptyList<Any>()

val defaultAddressList = defaultEmptyList

val defaultPaymentMethodList = defaultAddressList

val defaultPaymentOptionList = h0_2.e_2.a_2.v
