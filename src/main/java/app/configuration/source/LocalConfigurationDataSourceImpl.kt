package app.configuration.source

import android.app.Application

class LocalConfigurationDataSourceImpl(
    val application: Application,
) : LocalConfigurationDataSource
