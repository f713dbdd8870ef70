package app.remote.verification

interface VerificationApi
