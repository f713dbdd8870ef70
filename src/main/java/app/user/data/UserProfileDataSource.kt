package app.user.data

interface UserProfileDataSource
