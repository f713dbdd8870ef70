package app.remote.settings

import app.network.NetworkClient

class RemoteSettingsDataSourceImpl(
    val networkClient: NetworkClient<SettingsApi>,
) : RemoteSettingsDataSource
