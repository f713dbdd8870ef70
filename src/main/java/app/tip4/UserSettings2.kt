package app.tip4

/** The user's settings under the name the tip amount mappers save them by. */
typealias UserSettings2 = DomainUserSettings
