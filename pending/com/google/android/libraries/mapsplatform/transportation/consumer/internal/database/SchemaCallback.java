/*
 * Schema delegate that RoomOpenHelper calls to create, drop, validate and open the single
 * server_data table at schema version 1. onValidateSchema compares the table on disk against the
 * two expected columns. onOpen stores the opened database in ConsumerDatabase_Impl and starts its
 * invalidation tracking before any open callback runs.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.internal.database;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import runtime.Intrinsics;
import schema.TableInfo;
import sqlite.SupportSQLiteDatabase;
import paymentmethods.PaymentMethodUtils;

@SuppressWarnings("ALL")
final class SchemaCallback extends RoomOpenHelper.Delegate {
  /**
   * Owning database, used to reach its callback list and to receive the opened connection.
   */
  final ConsumerDatabase_Impl database;

  public SchemaCallback(ConsumerDatabase_Impl db, int version) {
    // The schema version handed to Room is always 1.
    super(1);
    this.database = db;
  }

  @Override
  public void createAllTables(final SupportSQLiteDatabase db) {
    // key is the primary key, so a second row with the same key cannot be added, while
    // server_version_metadata may be null.
    db.u("CREATE TABLE IF NOT EXISTS `server_data` (`key` TEXT NOT NULL, `server_version_metadata` BLOB, PRIMARY KEY(`key`))");
    db.u("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
    // Row 42 holds the identity hash. INSERT OR REPLACE keeps a single row when tables are
    // recreated, and the value must match the one passed to RoomOpenHelper in
    // ConsumerDatabase_Impl.
    db.u("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4ebf19a5caa20f4880e962e8b7845519')");
  }

  @Override
  public void dropAllTables(final SupportSQLiteDatabase db) {
    db.u("DROP TABLE IF EXISTS `server_data`");
    final List<? extends RoomDatabase.Callback> _callbacks = ConsumerDatabase_Impl.getDropCallbacks(database);
    if (_callbacks != null) {
      for (final RoomDatabase.Callback _callback : _callbacks) {
        _callback.getClass();
      }
    }
  }

  @Override
  public void onCreate(final SupportSQLiteDatabase db) {
    final List<? extends RoomDatabase.Callback> _callbacks = ConsumerDatabase_Impl.getCreateCallbacks(database);
    if (_callbacks != null) {
      for (final RoomDatabase.Callback _callback : _callbacks) {
        _callback.getClass();
        Intrinsics.f(db, "db");
      }
    }
  }

  @Override
  public void onOpen(final SupportSQLiteDatabase db) {
    // Stores the connection and starts invalidation tracking before any open callback receives db.
    ConsumerDatabase_Impl.setDatabase(database, db);
    ConsumerDatabase_Impl.initInvalidationTracker(database, db);
    final List<? extends RoomDatabase.Callback> _callbacks = ConsumerDatabase_Impl.getOpenCallbacks(database);
    if (_callbacks != null) {
      for (final RoomDatabase.Callback _callback : _callbacks) {
        _callback.a(db);
      }
    }
  }

  @Override
  public void onPreMigrate(final SupportSQLiteDatabase db) {
    PaymentMethodUtils.dropFtsSyncTriggers(db);
  }

  @Override
  public void onPostMigrate(final SupportSQLiteDatabase db) {
  }

  @Override
  public RoomOpenHelper.ValidationResult onValidateSchema(
      final SupportSQLiteDatabase db) {
    // Expected layout: key is TEXT NOT NULL at primary-key position 1, and server_version_metadata
    // is a nullable BLOB at position 0, which means it is not part of the key.
    final HashMap<String, TableInfo.Column> _columnsServerData = new HashMap<String, TableInfo.Column>(2);
    _columnsServerData.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, 1));
    _columnsServerData.put("server_version_metadata", new TableInfo.Column("server_version_metadata", "BLOB", false, 0, null, 1));
    final HashSet<TableInfo.ForeignKey> _foreignKeysServerData = new HashSet<TableInfo.ForeignKey>(0);
    final HashSet<TableInfo.Index> _indicesServerData = new HashSet<TableInfo.Index>(0);
    final TableInfo _infoServerData = new TableInfo("server_data", _columnsServerData, _foreignKeysServerData, _indicesServerData);
    // Reads the table as it exists on disk. Any difference in columns, foreign keys or indices
    // fails validation, and the message carries both the expected and the found layouts.
    final TableInfo _existingServerData = TableInfo.read(db, "server_data");
    if (!_infoServerData.equals(_existingServerData)) {
      return new RoomOpenHelper.ValidationResult("""
          server_data(com.google.android.libraries.mapsplatform.transportation.consumer.internal.database.ServerData).
           Expected:
          """ + _infoServerData + "\n"
              + " Found:\n" + _existingServerData, false);
    }
    // A null message with true marks the schema as valid.
    return new RoomOpenHelper.ValidationResult(null, true);
  }
}
