package app.user.data

import app.user2.UserApi2

/** Where the signed-in user's profile is kept on the device. */
interface UserProfileDataSource : UserApi2
