/*
 * Binds a ServerVersionMetadata entity to an upsert into server_data, so a row with an existing
 * key is replaced rather than rejected.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.internal.database;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.google.android.gms.internal.transportation_consumer.ProtoMessage;

import sqlite.SupportSQLiteStatement;

@SuppressWarnings("ALL")
final class ServerVersionMetadataInsertAdapter extends EntityInsertionAdapter<ServerVersionMetadata> {
  public ServerVersionMetadataInsertAdapter(ServerVersionMetadataDaoImpl dao, RoomDatabase db) {
    super(db);
  }

  @Override
  public String createQuery() {
    return "INSERT OR REPLACE INTO `server_data` (`key`,`server_version_metadata`) VALUES (?,?)";
  }

  @Override
  public void bind(
      final SupportSQLiteStatement statement,
      final ServerVersionMetadata entity) {
    // Parameter 1 is the key. The metadata proto is serialized with toByteArray into parameter 2,
    // or bound as SQL NULL when the proto or its bytes are null.
    statement.bindString(1, entity.key);
    final ProtoMessage metadata = entity.serverVersionMetadata;
    final byte[] _tmp;
    if (metadata == null) {
      _tmp = null;
    } else {
      _tmp = metadata.toByteArray();
    }
    if (_tmp == null) {
      statement.bindNull(2);
    } else {
      statement.bindBlob(2, _tmp);
    }
  }
}
