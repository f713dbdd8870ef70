package app.remote.verification

import app.network.NetworkClient

class VerificationDataSource(
    val networkClient: NetworkClient<VerificationApi>,
)
