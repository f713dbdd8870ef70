/*
 * Wraps the profile use case behind its interface type for extensions.
 */
package app.logging

import app.profile.UserProfileUseCase
import app.profile.UserProfileUseCaseImpl

internal class StripeLoggingHelper(service: UserProfileUseCaseImpl) {
    val service: UserProfileUseCase = service
}
