/*
 * Stores bus stop rows in the BusStopEntity table and reads them back. insert upserts a whole
 * list, delete empties the table, and getData emits the full table as a list of entities. All
 * three use the RoomDatabase given to the constructor, where the insertion adapter and the delete
 * statement are built once and then reused. Writes bind values by placeholder position, but reads
 * find columns by name, so both sides must change together when a column is added.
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

import com.lorratia.sianteng.data.db.entity.BusStopEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO for the BusStopEntity table. Both writes run inside a database transaction, and reads are
 * exposed as a Flow that re-queries after each change.
 */
public final class BusStopDao_Impl implements BusStopDao {
  /**
   * Serves transactions and cursor queries, and is the change source that the Flow from getData
   * listens to.
   */
  private final RoomDatabase __db;

  /**
   * Holds the compiled upsert and the bind step that copies the 11 entity fields into it, once for
   * each element of the list.
   */
  private final EntityInsertionAdapter<BusStopEntity> __insertionAdapterOfBusStopEntity;

  /**
   * Shared so that one compiled delete can be reused. Each acquire below is paired with a release
   * in a finally block.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public BusStopDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBusStopEntity = new EntityInsertionAdapter<BusStopEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final BusStopEntity entity) {
        // Only id is bound without a null check, so any other column may hold SQL NULL.
        statement.bindString(1, entity.getId());
        // A null field goes through bindNull rather than bindString. lat and lng are stored as
        // text, like every other column here, not as numbers.
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getCorridor() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCorridor());
        }
        if (entity.getOrigin() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getOrigin());
        }
        if (entity.getToward() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getToward());
        }
        if (entity.getLat() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getLat());
        }
        if (entity.getLng() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getLng());
        }
        if (entity.getPoints() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getPoints());
        }
        if (entity.getColor() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getColor());
        }
        if (entity.getCorridors() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getCorridors());
        }
        if (entity.getColors() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getColors());
        }
      }

      @Override
      protected String createQuery() {
        // OR REPLACE removes a row that clashes on a unique key and then writes the new row, so
        // inserting a stop that is already stored replaces it and does not fail the batch.
        // Placeholder n takes the value bound at index n above.
        return "INSERT OR REPLACE INTO `BusStopEntity` (`id`,`name`,`corridor`,`origin`,`toward`,`lat`,`lng`,`points`,`color`,`corridors`,`colors`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With no WHERE clause, every row is removed.
        final String _query = "delete from BusStopEntity";
        return _query;
      }
    };
  }

  /**
   * Returns Object because this is the Java shape of a Kotlin suspend function: the result is
   * either Unit or the coroutine suspension marker.
   */
  @Override
  public Object insert(final List<BusStopEntity> data,
      final Continuation<? super Unit> $completion) {
    // true marks the block as a transaction, so Room runs it on its transaction dispatcher and the
    // caller suspends until it ends.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // One transaction spans the whole list, so a batch succeeds or fails as a unit. If three
        // stops are passed and the third throws, endTransaction runs without the success mark and
        // the first two are rolled back. An empty list commits nothing.
        __db.beginTransaction();
        try {
          __insertionAdapterOfBusStopEntity.insert(data);
          // Reached only after every row is written, because an exception skips it.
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
        // Acquired before the transaction starts, so the outer finally still returns it to the
        // shared slot if beginTransaction throws.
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
  public Flow<List<BusStopEntity>> getData() {
    final String _sql = "select * from BusStopEntity";
    // Takes zero bind arguments because the query has no placeholders. It is created once per
    // getData call and reused on every re-run of the flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the read is not wrapped in a transaction. The table array names what Room
    // watches: any committed write to BusStopEntity, including insert and delete above, makes the
    // flow run call again.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"BusStopEntity"}, new Callable<List<BusStopEntity>>() {
      @Override
      public List<BusStopEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name because the query uses select *. A missing column throws
          // here rather than reading the wrong field.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCorridor = CursorUtil.getColumnIndexOrThrow(_cursor, "corridor");
          final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "origin");
          final int _cursorIndexOfToward = CursorUtil.getColumnIndexOrThrow(_cursor, "toward");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "lng");
          final int _cursorIndexOfPoints = CursorUtil.getColumnIndexOrThrow(_cursor, "points");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfCorridors = CursorUtil.getColumnIndexOrThrow(_cursor, "corridors");
          final int _cursorIndexOfColors = CursorUtil.getColumnIndexOrThrow(_cursor, "colors");
          // Sized by the row count. An empty table gives an empty list, never null.
          final List<BusStopEntity> _result = new ArrayList<BusStopEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BusStopEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            // isNull is tested first, so a stored NULL becomes a Java null and does not depend on
            // what getString returns for it.
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpCorridor;
            if (_cursor.isNull(_cursorIndexOfCorridor)) {
              _tmpCorridor = null;
            } else {
              _tmpCorridor = _cursor.getString(_cursorIndexOfCorridor);
            }
            final String _tmpOrigin;
            if (_cursor.isNull(_cursorIndexOfOrigin)) {
              _tmpOrigin = null;
            } else {
              _tmpOrigin = _cursor.getString(_cursorIndexOfOrigin);
            }
            final String _tmpToward;
            if (_cursor.isNull(_cursorIndexOfToward)) {
              _tmpToward = null;
            } else {
              _tmpToward = _cursor.getString(_cursorIndexOfToward);
            }
            final String _tmpLat;
            if (_cursor.isNull(_cursorIndexOfLat)) {
              _tmpLat = null;
            } else {
              _tmpLat = _cursor.getString(_cursorIndexOfLat);
            }
            final String _tmpLng;
            if (_cursor.isNull(_cursorIndexOfLng)) {
              _tmpLng = null;
            } else {
              _tmpLng = _cursor.getString(_cursorIndexOfLng);
            }
            final String _tmpPoints;
            if (_cursor.isNull(_cursorIndexOfPoints)) {
              _tmpPoints = null;
            } else {
              _tmpPoints = _cursor.getString(_cursorIndexOfPoints);
            }
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            final String _tmpCorridors;
            if (_cursor.isNull(_cursorIndexOfCorridors)) {
              _tmpCorridors = null;
            } else {
              _tmpCorridors = _cursor.getString(_cursorIndexOfCorridors);
            }
            final String _tmpColors;
            if (_cursor.isNull(_cursorIndexOfColors)) {
              _tmpColors = null;
            } else {
              _tmpColors = _cursor.getString(_cursorIndexOfColors);
            }
            // Argument order must match the entity constructor. Every argument is a String, so a
            // swapped pair would still compile.
            _item = new BusStopEntity(_tmpId,_tmpName,_tmpCorridor,_tmpOrigin,_tmpToward,_tmpLat,_tmpLng,_tmpPoints,_tmpColor,_tmpCorridors,_tmpColors);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query goes back to Room only when the callable is collected, because it has
        // to last through every re-run.
        _statement.release();
      }
    });
  }

  /**
   * Empty because every column maps directly to String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
