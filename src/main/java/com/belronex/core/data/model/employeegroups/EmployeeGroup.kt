/*
 * An employee group's id and name as JSON gives them, both nullable.
 */
package com.belronex.core.data.model.employeegroups

import com.google.gson.annotations.SerializedName

data class EmployeeGroup(
    @SerializedName("id") val id: String? = null,
    @SerializedName("name") val name: String? = null
)
