package app.actions

import app.navigation2.DefaultUrlOpener

/** Method reference (String) -> Unit */
class OpenUrlRef(private val receiver: DefaultUrlOpener) : (String) -> Unit {
    override operator fun invoke(p0: String) {
        receiver.openUrl(p0)
    }
}
