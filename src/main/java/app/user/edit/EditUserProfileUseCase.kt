/*
 * Holds the profile use case and promo module it is built with.
 */
package app.user.edit

import app.profile.UserProfileUseCase
import app.promo.PromoModule

class EditUserProfileUseCase(
    val userProfileUseCase: UserProfileUseCase,
    val promoModule: PromoModule,
)
