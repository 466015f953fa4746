/*
 * Implements AddressPlaceDao over the RoomDatabase it is handed. insert upserts one entity by id,
 * delete removes every row, and getData returns the rows ranked by millis. Both writes are suspend
 * calls that CoroutinesRoom.execute runs on Room's transaction path. The read becomes a Flow that
 * reruns its query whenever the AddressPlaceEntity table is invalidated.
 */
package com.lorratia.sianteng.data.db.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.lorratia.sianteng.data.db.entity.AddressPlaceEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO for the AddressPlaceEntity table. The single insert and the delete run inside a database
 * transaction, and the three newest rows are exposed as a Flow that re-queries after each change.
 */
public final class AddressPlaceDao_Impl implements AddressPlaceDao {
  /**
   * The shared database; its transactions and invalidation tracker drive both the writes and the
   * Flow.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AddressPlaceEntity> __insertionAdapterOfAddressPlaceEntity;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public AddressPlaceDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // Bind positions 1 to 6 follow the column order in createQuery. No null checks are made
    // because the table declares every column NOT NULL.
    this.__insertionAdapterOfAddressPlaceEntity = new EntityInsertionAdapter<AddressPlaceEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final AddressPlaceEntity entity) {
        statement.bindDouble(1, entity.getId());
        statement.bindDouble(2, entity.getLat());
        statement.bindDouble(3, entity.getLng());
        statement.bindString(4, entity.getName());
        statement.bindString(5, entity.getAddress());
        statement.bindLong(6, entity.getMillis());
      }

      @Override
      protected String createQuery() {
        // Because of OR REPLACE, an entity whose id matches a stored row replaces that row. For
        // example, inserting id 5.0 with millis 100 and then id 5.0 with millis 200 leaves one
        // row, with millis 200.
        return "INSERT OR REPLACE INTO `AddressPlaceEntity` (`id`,`lat`,`lng`,`name`,`address`,`millis`) VALUES (?,?,?,?,?,?)";
      }
    };
    // Compiled once and lent out through acquire and release; every acquire must be paired with a
    // release.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it empties the whole table.
        final String _query = "delete from AddressPlaceEntity";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final AddressPlaceEntity data, final Continuation<? super Unit> $completion) {
    // The true flag asks CoroutinesRoom to run the block as a transaction. The explicit begin,
    // commit and end below make the single insert atomic.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfAddressPlaceEntity.insert(data);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The statement is acquired outside the transaction and released in the outer finally, so
        // it goes back to the shared slot even if the delete or the commit throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<AddressPlaceEntity>> getData() {
    // Sorts by millis from largest to smallest and keeps three rows. For example, stored millis
    // 10, 40, 30 and 20 yield 40, 30 and 20; fewer than three rows yields what exists.
    final String _sql = "select * from AddressPlaceEntity  order by millis desc limit 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query runs outside a transaction. The table array names the table whose
    // invalidation makes the Flow re-run call and emit a new list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"AddressPlaceEntity"}, new Callable<List<AddressPlaceEntity>>() {
      @Override
      public List<AddressPlaceEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfAddress = CursorUtil.getColumnIndexOrThrow(_cursor, "address");
          final int _cursorIndexOfMillis = CursorUtil.getColumnIndexOrThrow(_cursor, "millis");
          // The list is sized from the cursor count, which is at most three here.
          final List<AddressPlaceEntity> _result = new ArrayList<AddressPlaceEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final AddressPlaceEntity _item;
            final double _tmpId;
            _tmpId = _cursor.getDouble(_cursorIndexOfId);
            final double _tmpLat;
            _tmpLat = _cursor.getDouble(_cursorIndexOfLat);
            final double _tmpLng;
            _tmpLng = _cursor.getDouble(_cursorIndexOfLng);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpAddress;
            _tmpAddress = _cursor.getString(_cursorIndexOfAddress);
            final long _tmpMillis;
            _tmpMillis = _cursor.getLong(_cursorIndexOfMillis);
            _item = new AddressPlaceEntity(_tmpId,_tmpLat,_tmpLng,_tmpName,_tmpAddress,_tmpMillis);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The same query object serves every emission of the Flow, so it is released to Room's pool
      // only when this Callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * No type converters are needed, because every column maps to a primitive or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
