/*
 * Gson-serialized body with a cancellation reason code and an optional comment.
 */
package com.belronex.core.data.model.cancellationreason

import com.google.gson.annotations.SerializedName as b_2

data class CancellationReasonBody(
    @b_2("cancellationReason") val reasonCode: String,
    @b_2("comment") val comment: String? = null
)
