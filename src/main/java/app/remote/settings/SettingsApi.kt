package app.remote.settings

interface SettingsApi
