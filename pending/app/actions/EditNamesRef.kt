package app.actions

import profile.ProfileNavigator
import profile.ProfileNavigatorHost
import zz.i_2

class EditNamesRef(
    receiver: ProfileNavigatorHost,
) : i_2(0, receiver, ProfileNavigator::class.java, "goToEditNames", "goToEditNames()V"),
    Function0<Unit> {
    override fun invoke(): Unit = (w as ProfileNavigator).goToEditNames()
}
