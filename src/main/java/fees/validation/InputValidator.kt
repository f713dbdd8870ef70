package fees.validation

internal interface InputValidator {
    fun isValid(input: String): Boolean
}
