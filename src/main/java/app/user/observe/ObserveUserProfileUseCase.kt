/*
 * Wraps the profile use case passed in; it declares no methods.
 */
package app.user.observe

import app.profile.UserProfileUseCase

class ObserveUserProfileUseCase(
    val userProfileUseCase: UserProfileUseCase,
)
