package app.navigation.settings

import lifecycle.ActivityContextProvider

class ProfileNavigator(
    val contextProvider: ActivityContextProvider,
)
