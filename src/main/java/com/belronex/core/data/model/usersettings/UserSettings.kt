/*
 * The user's default tip: a value and the base it is given in, both null when absent.
 */
package com.belronex.core.data.model.usersettings

import com.belronex.core.data.model.monetary.MonetaryAmountBase
import com.google.gson.annotations.SerializedName

data class UserSettings(
    @SerializedName("defaultTipValue") val defaultTipValue: Double? = null,
    @SerializedName("defaultTipBase") val defaultTipBase: MonetaryAmountBase? = null,
)
