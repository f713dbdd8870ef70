// Stand-in for Google's transportation consumer SDK (com.google.android.libraries.mapsplatform.transportation.consumer), which no registry serves: only the members the app calls.
package com.google.android.libraries.mapsplatform.transportation.consumer.auth;

public interface AuthTokenFactory {
  String getToken(AuthTokenContext context);
}
