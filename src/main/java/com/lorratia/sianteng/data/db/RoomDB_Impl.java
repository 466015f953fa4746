/*
 * Implements the app's RoomDB on top of the Room runtime. createOpenHelper hands a RoomOpenHelper
 * delegate to the configured SQLite helper factory, and that delegate creates, validates and drops
 * the seven tables at the points the helper chooses. When the database opens, it is recorded,
 * invalidation tracking starts, and only then do user callbacks run. createInvalidationTracker
 * registers the same seven table names so that DAO Flows re-run after writes. clearAllTables
 * empties every table in one transaction and then compacts the file. The seven DAO getters lock on
 * this instance, so each DAO is built at most once per database.
 */
package com.lorratia.sianteng.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.lorratia.sianteng.data.db.dao.RunningTextDao;
import com.lorratia.sianteng.data.db.dao.RunningTextDao_Impl;
import com.lorratia.sianteng.data.db.dao.BannerImageDao;
import com.lorratia.sianteng.data.db.dao.BannerImageDao_Impl;
import com.lorratia.sianteng.data.db.dao.TicketCityDao;
import com.lorratia.sianteng.data.db.dao.TicketCityDao_Impl;
import com.lorratia.sianteng.data.db.dao.BusStopDao;
import com.lorratia.sianteng.data.db.dao.BusStopDao_Impl;
import com.lorratia.sianteng.data.db.dao.RouteDao;
import com.lorratia.sianteng.data.db.dao.RouteDao_Impl;
import com.lorratia.sianteng.data.db.dao.AddressPlaceDao;
import com.lorratia.sianteng.data.db.dao.AddressPlaceDao_Impl;
import com.lorratia.sianteng.data.db.dao.SocialMediaDao;
import com.lorratia.sianteng.data.db.dao.SocialMediaDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database for the seven cached tables, version 1. Opening it creates the tables, checks each
 * table against its entity, and drops and recreates them when the stored version differs.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RoomDB_Impl extends RoomDB {
  // Volatile so that the unlocked first read in runningTextDao sees a fully built DAO that another
  // thread published under the lock. It stays null until that getter first runs, and the six
  // fields below follow the same rule.
  private volatile RunningTextDao _runningTextDao;

  private volatile BannerImageDao _bannerImageDao;

  private volatile TicketCityDao _ticketCityDao;

  private volatile BusStopDao _busStopDao;

  private volatile RouteDao _routeDao;

  private volatile AddressPlaceDao _addressPlaceDao;

  private volatile SocialMediaDao _socialMediaDao;

  // The delegate below carries schema version 1. The two identical hash strings are the identity
  // the helper writes into room_master_table and later checks there, so the stored schema can be
  // matched against the one compiled in.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // If any CREATE statement below changes without this version being raised, existing databases
    // keep an identity hash that no longer matches the compiled one.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      // Runs on a new database file. Every statement uses IF NOT EXISTS, so re-running it after
      // dropAllTables, or over tables that already exist, does not fail.
      @Override
      public void createAllTables(final SupportSQLiteDatabase db) {
        // The id has no AUTOINCREMENT, so callers must supply it, and what happens on a duplicate
        // id depends on the conflict clause of the DAO's insert.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RunningTextEntity` (`id` INTEGER NOT NULL, `text` TEXT, PRIMARY KEY(`id`))");
        // BannerImageEntity is the only AUTOINCREMENT table. BannerImageDao_Impl binds its id
        // through nullif(?, 0), so an id of 0 becomes NULL and SQLite picks the next id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BannerImageEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `image` TEXT, `redirect` TEXT, `isWebView` INTEGER)");
        // The SQL name ticket_city differs from the entity class TicketCityEntity named in the
        // validation message below. Queries, validation and the invalidation tracker must all use
        // ticket_city.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ticket_city` (`id` INTEGER NOT NULL, `city` TEXT, `corridor` TEXT, `route` TEXT, `color` TEXT, PRIMARY KEY(`id`))");
        // The primary key here is TEXT, and lat and lng are stored as TEXT, unlike the REAL
        // coordinates of AddressPlaceEntity.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BusStopEntity` (`id` TEXT NOT NULL, `name` TEXT, `corridor` TEXT, `origin` TEXT, `toward` TEXT, `lat` TEXT, `lng` TEXT, `points` TEXT, `color` TEXT, `corridors` TEXT, `colors` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `RouteEntity` (`id` INTEGER NOT NULL, `number` INTEGER, `corridor` TEXT, `toward` TEXT, `origin` TEXT, `pref` TEXT, `color` TEXT, `pointsA` TEXT, `pointsB` TEXT, `ops` TEXT, `totalBus` TEXT, `totalStop` TEXT, PRIMARY KEY(`id`))");
        // This is the only table in which every column is NOT NULL, and its primary key is REAL,
        // which AddressPlaceDao_Impl binds with bindDouble.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AddressPlaceEntity` (`id` REAL NOT NULL, `lat` REAL NOT NULL, `lng` REAL NOT NULL, `name` TEXT NOT NULL, `address` TEXT NOT NULL, `millis` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `SocialMediaEntity` (`id` INTEGER NOT NULL, `url` TEXT, `icon` TEXT, PRIMARY KEY(`id`))");
        // Bookkeeping table outside the seven entities; it is never dropped, cleared or tracked
        // for invalidation.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE overwrites the single row, so after each create the table holds
        // exactly the hash that matches the statements above.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f27e04efadfbee2cfc68028b405e5a2a')");
      }

      // Drops all seven entity tables, leaving room_master_table for createAllTables to overwrite.
      // It then tells each registered callback about the destructive migration, so callbacks can
      // react to the lost data.
      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `RunningTextEntity`");
        db.execSQL("DROP TABLE IF EXISTS `BannerImageEntity`");
        db.execSQL("DROP TABLE IF EXISTS `ticket_city`");
        db.execSQL("DROP TABLE IF EXISTS `BusStopEntity`");
        db.execSQL("DROP TABLE IF EXISTS `RouteEntity`");
        db.execSQL("DROP TABLE IF EXISTS `AddressPlaceEntity`");
        db.execSQL("DROP TABLE IF EXISTS `SocialMediaEntity`");
        // mCallbacks is read into a local once, and the null check and the loop both use that
        // copy. It may be null when no callbacks were registered.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // The helper calls this only for a new database, after createAllTables, so user callbacks
      // here see empty tables they can seed.
      @Override
      public void onCreate(final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // The order matters. mDatabase is set first, and the invalidation tracker is then set up on
      // this same connection. Both happen before user onOpen callbacks, so any query or write a
      // callback makes already reaches tracked tables and notifies observers.
      @Override
      public void onOpen(final SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Removes any FTS content-sync triggers before migrating; none of the seven tables is an FTS
      // table.
      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Left empty because there are no FTS triggers or views to recreate after a migration.
      @Override
      public void onPostMigrate(final SupportSQLiteDatabase db) {
      }

      // Checks the tables one at a time. For each, it builds the expected TableInfo from the
      // entity definition and compares it with TableInfo.read on the live table. The first
      // mismatch returns an invalid result whose message holds both the expected and found
      // descriptions, and later tables are not checked. For example, if the live
      // RunningTextEntity.text column were NOT NULL, its read Column would have notNull true,
      // equals would fail, and validation would stop at this first table.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase db) {
        final HashMap<String, TableInfo.Column> _columnsRunningTextEntity = new HashMap<String, TableInfo.Column>(2);
        // The Column arguments are name, type, notNull, 1-based position in the primary key (0
        // when the column is not part of it), and default value (none here). id is the only key
        // column, so its position is 1.
        _columnsRunningTextEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRunningTextEntity.put("text", new TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRunningTextEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRunningTextEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRunningTextEntity = new TableInfo("RunningTextEntity", _columnsRunningTextEntity, _foreignKeysRunningTextEntity, _indicesRunningTextEntity);
        final TableInfo _existingRunningTextEntity = TableInfo.read(db, "RunningTextEntity");
        // equals compares the columns, foreign keys and indices. A missing table reads back with
        // no columns, so it also fails this check.
        if (!_infoRunningTextEntity.equals(_existingRunningTextEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "RunningTextEntity(com.lorratia.sianteng.data.db.entity.RunningTextEntity).\n"
                  + " Expected:\n" + _infoRunningTextEntity + "\n"
                  + " Found:\n" + _existingRunningTextEntity);
        }
        // The map sizes match each table's column count and serve only as a capacity hint.
        final HashMap<String, TableInfo.Column> _columnsBannerImageEntity = new HashMap<String, TableInfo.Column>(4);
        _columnsBannerImageEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBannerImageEntity.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBannerImageEntity.put("redirect", new TableInfo.Column("redirect", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBannerImageEntity.put("isWebView", new TableInfo.Column("isWebView", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBannerImageEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBannerImageEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBannerImageEntity = new TableInfo("BannerImageEntity", _columnsBannerImageEntity, _foreignKeysBannerImageEntity, _indicesBannerImageEntity);
        final TableInfo _existingBannerImageEntity = TableInfo.read(db, "BannerImageEntity");
        if (!_infoBannerImageEntity.equals(_existingBannerImageEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "BannerImageEntity(com.lorratia.sianteng.data.db.entity.BannerImageEntity).\n"
                  + " Expected:\n" + _infoBannerImageEntity + "\n"
                  + " Found:\n" + _existingBannerImageEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsTicketCity = new HashMap<String, TableInfo.Column>(5);
        _columnsTicketCity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketCity.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketCity.put("corridor", new TableInfo.Column("corridor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketCity.put("route", new TableInfo.Column("route", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTicketCity.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTicketCity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTicketCity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTicketCity = new TableInfo("ticket_city", _columnsTicketCity, _foreignKeysTicketCity, _indicesTicketCity);
        final TableInfo _existingTicketCity = TableInfo.read(db, "ticket_city");
        if (!_infoTicketCity.equals(_existingTicketCity)) {
          return new RoomOpenHelper.ValidationResult(false, "ticket_city(com.lorratia.sianteng.data.db.entity.TicketCityEntity).\n"
                  + " Expected:\n" + _infoTicketCity + "\n"
                  + " Found:\n" + _existingTicketCity);
        }
        final HashMap<String, TableInfo.Column> _columnsBusStopEntity = new HashMap<String, TableInfo.Column>(11);
        // The key is checked as TEXT here, matching the CREATE statement, so an installed table
        // with another key type fails validation.
        _columnsBusStopEntity.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusStopEntity.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusStopEntity.put("corridor", new TableInfo.Column("corridor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusStopEntity.put("origin", new TableInfo.Column("origin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusStopEntity.put("toward", new TableInfo.Column("toward", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusStopEntity.put("lat", new TableInfo.Column("lat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusStopEntity.put("lng", new TableInfo.Column("lng", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusStopEntity.put("points", new TableInfo.Column("points", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusStopEntity.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusStopEntity.put("corridors", new TableInfo.Column("corridors", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBusStopEntity.put("colors", new TableInfo.Column("colors", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBusStopEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBusStopEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBusStopEntity = new TableInfo("BusStopEntity", _columnsBusStopEntity, _foreignKeysBusStopEntity, _indicesBusStopEntity);
        final TableInfo _existingBusStopEntity = TableInfo.read(db, "BusStopEntity");
        if (!_infoBusStopEntity.equals(_existingBusStopEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "BusStopEntity(com.lorratia.sianteng.data.db.entity.BusStopEntity).\n"
                  + " Expected:\n" + _infoBusStopEntity + "\n"
                  + " Found:\n" + _existingBusStopEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsRouteEntity = new HashMap<String, TableInfo.Column>(12);
        _columnsRouteEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteEntity.put("number", new TableInfo.Column("number", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteEntity.put("corridor", new TableInfo.Column("corridor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteEntity.put("toward", new TableInfo.Column("toward", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteEntity.put("origin", new TableInfo.Column("origin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteEntity.put("pref", new TableInfo.Column("pref", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteEntity.put("color", new TableInfo.Column("color", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteEntity.put("pointsA", new TableInfo.Column("pointsA", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteEntity.put("pointsB", new TableInfo.Column("pointsB", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteEntity.put("ops", new TableInfo.Column("ops", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteEntity.put("totalBus", new TableInfo.Column("totalBus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRouteEntity.put("totalStop", new TableInfo.Column("totalStop", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRouteEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRouteEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRouteEntity = new TableInfo("RouteEntity", _columnsRouteEntity, _foreignKeysRouteEntity, _indicesRouteEntity);
        final TableInfo _existingRouteEntity = TableInfo.read(db, "RouteEntity");
        if (!_infoRouteEntity.equals(_existingRouteEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "RouteEntity(com.lorratia.sianteng.data.db.entity.RouteEntity).\n"
                  + " Expected:\n" + _infoRouteEntity + "\n"
                  + " Found:\n" + _existingRouteEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsAddressPlaceEntity = new HashMap<String, TableInfo.Column>(6);
        // Every column here is marked notNull true, mirroring the NOT NULL clauses in
        // createAllTables. A nullable column in the live table would fail the check.
        _columnsAddressPlaceEntity.put("id", new TableInfo.Column("id", "REAL", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressPlaceEntity.put("lat", new TableInfo.Column("lat", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressPlaceEntity.put("lng", new TableInfo.Column("lng", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressPlaceEntity.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressPlaceEntity.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressPlaceEntity.put("millis", new TableInfo.Column("millis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAddressPlaceEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAddressPlaceEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAddressPlaceEntity = new TableInfo("AddressPlaceEntity", _columnsAddressPlaceEntity, _foreignKeysAddressPlaceEntity, _indicesAddressPlaceEntity);
        final TableInfo _existingAddressPlaceEntity = TableInfo.read(db, "AddressPlaceEntity");
        if (!_infoAddressPlaceEntity.equals(_existingAddressPlaceEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "AddressPlaceEntity(com.lorratia.sianteng.data.db.entity.AddressPlaceEntity).\n"
                  + " Expected:\n" + _infoAddressPlaceEntity + "\n"
                  + " Found:\n" + _existingAddressPlaceEntity);
        }
        final HashMap<String, TableInfo.Column> _columnsSocialMediaEntity = new HashMap<String, TableInfo.Column>(3);
        _columnsSocialMediaEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSocialMediaEntity.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSocialMediaEntity.put("icon", new TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSocialMediaEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSocialMediaEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSocialMediaEntity = new TableInfo("SocialMediaEntity", _columnsSocialMediaEntity, _foreignKeysSocialMediaEntity, _indicesSocialMediaEntity);
        final TableInfo _existingSocialMediaEntity = TableInfo.read(db, "SocialMediaEntity");
        if (!_infoSocialMediaEntity.equals(_existingSocialMediaEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "SocialMediaEntity(com.lorratia.sianteng.data.db.entity.SocialMediaEntity).\n"
                  + " Expected:\n" + _infoSocialMediaEntity + "\n"
                  + " Found:\n" + _existingSocialMediaEntity);
        }
        // Reached only when all seven tables have matched their expected definitions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f27e04efadfbee2cfc68028b405e5a2a", "f27e04efadfbee2cfc68028b405e5a2a");
    // The configuration carries the database name from the builder and the callback built above.
    // The factory in config then chooses the SQLite implementation that opens the file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the SQL names of the seven tables that observers such as the DAO Flows may watch. Both
  // maps are empty because there are no FTS shadow tables and no views.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "RunningTextEntity","BannerImageEntity","ticket_city","BusStopEntity","RouteEntity","AddressPlaceEntity","SocialMediaEntity");
  }

  // Deletes every row of all seven tables inside one transaction, so a reader sees either all
  // tables full or all empty. It then compacts the file.
  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // beginTransaction sits inside the try so the finally always ends it. If any DELETE throws,
      // setTransactionSuccessful is skipped and all the deletes roll back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `RunningTextEntity`");
      _db.execSQL("DELETE FROM `BannerImageEntity`");
      _db.execSQL("DELETE FROM `ticket_city`");
      _db.execSQL("DELETE FROM `BusStopEntity`");
      _db.execSQL("DELETE FROM `RouteEntity`");
      _db.execSQL("DELETE FROM `AddressPlaceEntity`");
      _db.execSQL("DELETE FROM `SocialMediaEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint first moves logged pages into the main file so that VACUUM can
      // shrink it. The cursor is closed at once because only the checkpoint's side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM cannot run inside a transaction. If the caller still holds an outer transaction,
      // endTransaction above only closes the nested level, and the VACUUM is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes it needs. Every DAO here returns an empty
  // list, so the builder needs no type converters for them.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(RunningTextDao.class, RunningTextDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BannerImageDao.class, BannerImageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TicketCityDao.class, TicketCityDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BusStopDao.class, BusStopDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RouteDao.class, RouteDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AddressPlaceDao.class, AddressPlaceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(SocialMediaDao.class, SocialMediaDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // No auto-migration specs are declared, so each call returns a new, empty set.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // There are no auto-migrations, so the spec map is ignored and an empty list is returned.
  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked lazy creation. Once the field is set, callers return without locking. Inside
  // the lock the null check is repeated because another thread may have built the DAO while this
  // one waited. All seven getters lock the same monitor, this database.
  @Override
  public RunningTextDao runningTextDao() {
    if (_runningTextDao != null) {
      return _runningTextDao;
    } else {
      synchronized(this) {
        if(_runningTextDao == null) {
          // Each DAO is built with this database, so it shares its transactions and invalidation
          // tracker.
          _runningTextDao = new RunningTextDao_Impl(this);
        }
        return _runningTextDao;
      }
    }
  }

  @Override
  public BannerImageDao bannerImageDao() {
    if (_bannerImageDao != null) {
      return _bannerImageDao;
    } else {
      synchronized(this) {
        if(_bannerImageDao == null) {
          _bannerImageDao = new BannerImageDao_Impl(this);
        }
        return _bannerImageDao;
      }
    }
  }

  @Override
  public TicketCityDao ticketCityDao() {
    if (_ticketCityDao != null) {
      return _ticketCityDao;
    } else {
      synchronized(this) {
        if(_ticketCityDao == null) {
          _ticketCityDao = new TicketCityDao_Impl(this);
        }
        return _ticketCityDao;
      }
    }
  }

  @Override
  public BusStopDao busStopDao() {
    if (_busStopDao != null) {
      return _busStopDao;
    } else {
      synchronized(this) {
        if(_busStopDao == null) {
          _busStopDao = new BusStopDao_Impl(this);
        }
        return _busStopDao;
      }
    }
  }

  @Override
  public RouteDao routeDao() {
    if (_routeDao != null) {
      return _routeDao;
    } else {
      synchronized(this) {
        if(_routeDao == null) {
          _routeDao = new RouteDao_Impl(this);
        }
        return _routeDao;
      }
    }
  }

  @Override
  public AddressPlaceDao addressPlaceDao() {
    if (_addressPlaceDao != null) {
      return _addressPlaceDao;
    } else {
      synchronized(this) {
        if(_addressPlaceDao == null) {
          _addressPlaceDao = new AddressPlaceDao_Impl(this);
        }
        return _addressPlaceDao;
      }
    }
  }

  @Override
  public SocialMediaDao socialMediaDao() {
    if (_socialMediaDao != null) {
      return _socialMediaDao;
    } else {
      synchronized(this) {
        if(_socialMediaDao == null) {
          // Same pattern as runningTextDao; the lock on this instance means two threads calling
          // socialMediaDao at once still get the same object.
          _socialMediaDao = new SocialMediaDao_Impl(this);
        }
        return _socialMediaDao;
      }
    }
  }
}
