/*
 * Holds one field's metadata, kind and validation rules; values defaults to null when omitted.
 */
package com.belronex.core.data.model.elrevio

data class IC2Field(
    val id: String?,
    val title: String?,
    val description: String?,
    val type: IC2FieldType?,
    val active: Boolean?,
    val validation: IC2FieldValidation?,
    val values: List<String>? = null
)
