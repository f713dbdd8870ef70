/*
 * Carries the profile use case and phone number parser given at construction.
 */
package app.onboarding.steps

import app.phone.PhoneNumberParser
import app.profile.UserProfileUseCase

class NameStep(
    val userProfileUseCase: UserProfileUseCase,
    val phoneNumberParser: PhoneNumberParser,
)
