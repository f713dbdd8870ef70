package app.rating2

import app.update.AppInfo
import preferences.KeyValueStore

class RatingPromptUseCase(
    val appPreferences: KeyValueStore,
    val applicationInfoRepository: AppInfo,
)
