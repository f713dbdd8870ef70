package app.session.usecase

import app.account.data.SessionPreferences

class IsLoggedInUseCase(
    val sessionPreferences: SessionPreferences,
)
