/*
 * Holds the profile and user-name use cases; it declares no methods.
 */
package app.user.greeting

import app.profile.UserProfileUseCase
import app.user.usecase.UserNameUseCase

class GreetingUseCase(
    val userProfileUseCase: UserProfileUseCase,
    val userNameUseCase: UserNameUseCase,
)
