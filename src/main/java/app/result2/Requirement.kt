package app.result2

/**
 * Singleton cases: Complete, or one of four Requires states, none carrying data.
 */
sealed class Requirement {
    data object Complete : Requirement()
    data object RequiresName : Requirement()
    data object RequiresPermissions : Requirement()
    data object RequiresPaymentMethod : Requirement()
    data object RequiresTermsAndConditions : Requirement()
}
