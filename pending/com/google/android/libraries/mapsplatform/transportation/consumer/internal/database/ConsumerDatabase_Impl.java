/*
 * Room database implementation for the single server_data table. createOpenHelper wires a
 * SchemaCallback into Room's open helper, createInvalidationTracker watches server_data, and
 * serverDataDao builds one DAO on first use and then reuses it. The static accessors let
 * SchemaCallback read the inherited callback list, store the opened database and start
 * invalidation tracking.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.internal.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import runtime.Intrinsics;
import sqlite.SupportSQLiteDatabase;
import sqlite.SupportSQLiteOpenHelper;

@SuppressWarnings("ALL")
public final class ConsumerDatabase_Impl extends ConsumerDatabase {
  /**
   * Volatile so that the unlocked first check in serverDataDao sees a DAO that another thread has
   * fully built.
   */
  private volatile ServerVersionMetadataDao _serverVersionMetadataDao;

  /**
   * The create, drop and open accessors all return the same inherited callback list.
   */
  public static List getDropCallbacks(ConsumerDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static List getCreateCallbacks(ConsumerDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  public static SupportSQLiteDatabase setDatabase(ConsumerDatabase_Impl impl, SupportSQLiteDatabase database) {
    impl.mDatabase = database;
    return database;
  }

  public static void initInvalidationTracker(ConsumerDatabase_Impl impl, SupportSQLiteDatabase database) {
    impl.internalInitInvalidationTracker(database);
  }

  public static List getOpenCallbacks(ConsumerDatabase_Impl impl) {
    return impl.mCallbacks;
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread before any SQL is issued.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().j0();
    try {
      super.beginTransaction();
      _db.u("DELETE FROM `server_data`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even if the delete throws. The transaction ends first, then a full WAL checkpoint
      // runs and its result is closed, and VACUUM runs only when _db.H0() is false.
      super.endTransaction();
      _db.k0("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.H0()) {
        _db.u("VACUUM");
      }
    }
  }

  @Override
  public InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only server_data is tracked, and no shadow tables or views are mapped.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "server_data");
  }

  @Override
  public SupportSQLiteOpenHelper createOpenHelper(
      final DatabaseConfiguration configuration) {
    // The first string must equal the identity hash that SchemaCallback.createAllTables writes
    // into room_master_table.
    final RoomOpenHelper _openCallback =
        new RoomOpenHelper(configuration, new SchemaCallback(this, 1), "4ebf19a5caa20f4880e962e8b7845519", "382b7aa799c260705ee8aad67e574924");
    final Context context = configuration.context;
    Intrinsics.f(context, "context");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(context,
            configuration.name, _openCallback, false, false);
    return configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public List getAutoMigrations(Map autoMigrationSpecs) {
    // No auto-migrations or specs are declared, so each call returns a new empty collection.
    return new ArrayList<>();
  }

  @Override
  public Set getRequiredAutoMigrationSpecs() {
    return new HashSet<>();
  }

  @Override
  public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ServerVersionMetadataDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  public ServerVersionMetadataDao serverDataDao() {
    // Double-checked locking: once set, the DAO is returned without taking the lock, and the
    // second check inside the lock keeps two threads from each creating one.
    if (_serverVersionMetadataDao != null) {
      return _serverVersionMetadataDao;
    } else {
      synchronized(this) {
        if(_serverVersionMetadataDao == null) {
          _serverVersionMetadataDao = new ServerVersionMetadataDaoImpl(this);
        }
        return _serverVersionMetadataDao;
      }
    }
  }
}
