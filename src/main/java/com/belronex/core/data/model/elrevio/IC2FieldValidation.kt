/*
 * Holds a field's validation rules; required is nullable, so absent differs from false.
 */
package com.belronex.core.data.model.elrevio

data class IC2FieldValidation(
    val required: Boolean?
)
