/*
 * Sealed set of field-check outcomes: four fixed states, plus an error case carrying an optional
 * AppError.
 */
package app.fields

import app.error.AppError

sealed class FieldResult {
    object Valid: FieldResult()
    object Invalid: FieldResult()
    object Pending: FieldResult()
    object Missing: FieldResult()
    data class CustomFieldsError(val error: AppError? = null) : FieldResult()
}
