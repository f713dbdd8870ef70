/*
 * Validates the user's first and last name before saving, and only a valid pair reaches the
 * profile repository, whose Result is returned. An invalid pair returns an ErrorResult carrying an
 * AppError and makes no repository call.
 */
package app.user

import app.error.AppError
import app.name.NameValidator
import app.name.NonBlankNameValidator
import app.user3.DomainUser
import result.Result
import user.UserProfileRepository

class ValidatingUserDetailsSaver(
    nameValidator: NonBlankNameValidator,
    val userRepository: UserProfileRepository,
) : UserDetailsSaver {
    val nameValidator: NameValidator = nameValidator

    override suspend fun saveUser(user: DomainUser, token: String): Result =
        if (nameValidator.isValid(user.firstName, user.lastName)) {
            userRepository.updateUserProfile(user, token)
        } else {
            Result.ErrorResult(AppError(message = "Error validating user first name and last name"))
        }
}
