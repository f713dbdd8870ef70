// Stand-in for the push registration that Firebase messaging asks Play services and the FCM servers
// for, which can't be had here. Registered as a Firebase component (the manifest's
// ComponentDiscoveryService, as the legacy firebase-iid library registers its own): Firebase
// messaging takes its tokens from it. Each FirebaseApp gets a token made on first request and kept
// until deleted; tokens are only made on request, so no new-token listener is told of one.
package standin

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal
import java.util.UUID

class PushRegistration : ComponentRegistrar, FirebaseInstanceIdInternal {
    private val installationId = UUID.randomUUID().toString()
    private var token: String? = null

    override fun getComponents(): List<Component<*>> =
        listOf(Component.of(this as FirebaseInstanceIdInternal, FirebaseInstanceIdInternal::class.java))

    override fun getId(): String = installationId

    @Synchronized
    override fun getToken(): String = token ?: "fcm-${UUID.randomUUID()}".also { token = it }

    override fun getTokenTask(): Task<String> = Tasks.forResult(getToken())

    @Synchronized
    override fun deleteToken(senderId: String, scope: String) {
        token = null
    }

    override fun addNewTokenListener(listener: FirebaseInstanceIdInternal.NewTokenListener) {}
}
