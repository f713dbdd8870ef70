package app.user.data

class UserProfileCache : UserProfileDataSource
