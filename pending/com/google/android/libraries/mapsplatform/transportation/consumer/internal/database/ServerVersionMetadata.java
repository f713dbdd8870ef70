package com.google.android.libraries.mapsplatform.transportation.consumer.internal.database;

import com.google.android.gms.internal.transportation_consumer.ServerVersionMetadataProto;

public final class ServerVersionMetadata {
  public final String key;

  public final ServerVersionMetadataProto serverVersionMetadata;

  public ServerVersionMetadata(String key, ServerVersionMetadataProto serverVersionMetadata) {
    // Always stored under the same key, so the table holds a single row.
    this.key = "server_version_metadata_key";
    this.serverVersionMetadata = serverVersionMetadata;
  }
}
