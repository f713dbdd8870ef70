package app.remote.settings

interface RemoteSettingsDataSource
