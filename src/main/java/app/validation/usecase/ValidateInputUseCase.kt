/*
 * Holds a validator typed as Any; it declares no methods.
 */
package app.validation.usecase

class ValidateInputUseCase(
    val validator: Any,
)
