/*
 * Groups the input validator, the profile use case and the user-name use case; it adds no methods.
 */
package app.user.edit.name

import app.profile.UserProfileUseCase
import app.user.usecase.UserNameUseCase
import app.validation.usecase.ValidateInputUseCase

class EditNameUseCase(
    val validateInputUseCase: ValidateInputUseCase,
    val userProfileUseCase: UserProfileUseCase,
    val userNameUseCase: UserNameUseCase,
)
