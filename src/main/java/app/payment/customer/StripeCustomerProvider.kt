package app.payment.customer

import app.profile.UserProfileUseCase

class StripeCustomerProvider(
    val userProfileUseCase: UserProfileUseCase,
)
