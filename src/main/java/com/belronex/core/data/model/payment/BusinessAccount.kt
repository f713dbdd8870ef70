/*
 * A business account: its id, its name and its passenger group, read from the key passengerGroup
 * as an EmployeeGroup.
 */
package com.belronex.core.data.model.payment

import com.google.gson.annotations.SerializedName
import com.belronex.core.data.model.employeegroups.EmployeeGroup

data class BusinessAccount(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("passengerGroup") val passengerGroup: EmployeeGroup? = null
)
