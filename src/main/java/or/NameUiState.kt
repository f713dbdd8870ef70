package or

/** What the onboarding name step shows: the entered names and email, their errors, and whether it can go on. */
data class NameUiState(
    val firstName: String = "",
    val firstNameError: Boolean = false,
    val lastName: String = "",
    val lastNameError: Boolean = false,
    val email: String = "",
    val showEmailError: Boolean = false,
    val isEditable: Boolean = false
)
