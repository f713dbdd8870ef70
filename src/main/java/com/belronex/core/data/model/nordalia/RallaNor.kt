package com.belronex.core.data.model.nordalia

/** A message of the passenger API for the booking screen's banner (GET v1/messages). */
data class RallaNor(
    val type: RallaNorType,
    val title: String,
    val text: String,
)
