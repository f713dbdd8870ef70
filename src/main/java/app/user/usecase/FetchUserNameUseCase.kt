package app.user.usecase

/** The delivery form's name for the user-name use case. */
typealias FetchUserNameUseCase = UserNameUseCase
