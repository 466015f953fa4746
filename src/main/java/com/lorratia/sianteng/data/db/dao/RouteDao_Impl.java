/*
 * Stores route rows in the RouteEntity table and streams them back. insert upserts a list inside
 * one transaction, delete removes every row, and getData emits the whole table each time it
 * changes. The constructor builds the upsert adapter and the shared delete statement once on the
 * given RoomDatabase, and each call reuses them. Unlike the other columns, id and number are
 * integers: id is always present, and number may be null.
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

import com.lorratia.sianteng.data.db.entity.RouteEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO for the RouteEntity table. Both writes run inside a database transaction, and reads are
 * exposed as a Flow that re-queries after each change.
 */
public final class RouteDao_Impl implements RouteDao {
  private final RoomDatabase __db;

  /**
   * Builds the 12-column upsert and binds one RouteEntity into it for each element of the list.
   */
  private final EntityInsertionAdapter<RouteEntity> __insertionAdapterOfRouteEntity;

  /**
   * One compiled delete reused across calls. It is valid only between acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public RouteDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRouteEntity = new EntityInsertionAdapter<RouteEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final RouteEntity entity) {
        // id has no null check and is written as an integer. It is read back with getInt, so it
        // must fit in an int to round-trip unchanged.
        statement.bindLong(1, entity.getId());
        // number is a nullable Integer: null is stored as SQL NULL, and otherwise it is unboxed
        // and widened to long, so 7 is stored as the integer 7.
        if (entity.getNumber() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, entity.getNumber());
        }
        if (entity.getCorridor() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCorridor());
        }
        if (entity.getToward() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getToward());
        }
        if (entity.getOrigin() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getOrigin());
        }
        if (entity.getPref() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getPref());
        }
        if (entity.getColor() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getColor());
        }
        // pointsA and pointsB are separate text columns, and each is bound or nulled on its own.
        if (entity.getPointsA() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getPointsA());
        }
        if (entity.getPointsB() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getPointsB());
        }
        if (entity.getOps() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getOps());
        }
        // totalBus and totalStop are bound as text, not integers, and come back as Strings.
        if (entity.getTotalBus() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getTotalBus());
        }
        if (entity.getTotalStop() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getTotalStop());
        }
      }

      @Override
      protected String createQuery() {
        // A row that clashes on a unique key is replaced rather than aborting the batch. The
        // column list and the bind indexes above must stay in the same order.
        return "INSERT OR REPLACE INTO `RouteEntity` (`id`,`number`,`corridor`,`toward`,`origin`,`pref`,`color`,`pointsA`,`pointsB`,`ops`,`totalBus`,`totalStop`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it clears the whole table.
        final String _query = "delete from RouteEntity";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final List<RouteEntity> data,
      final Continuation<? super Unit> $completion) {
    // Suspends the caller while Room runs the block on its transaction dispatcher, as true
    // requests.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Putting the whole list in one transaction means that an exception on any row rolls back
        // the rows before it. For example, if 10 routes are passed and route 4 fails, none are
        // kept.
        __db.beginTransaction();
        try {
          __insertionAdapterOfRouteEntity.insert(data);
          // Runs only after every row is inserted. Without it, endTransaction rolls back.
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
        // Taken outside the transaction, so the outer finally releases it even if beginTransaction
        // fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        try {
          __db.beginTransaction();
          try {
            // The number of deleted rows is ignored. An already empty table simply deletes 0 rows.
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
  public Flow<List<RouteEntity>> getData() {
    final String _sql = "select * from RouteEntity";
    // Created with no bind arguments and kept for the life of the flow, so every re-query reuses
    // it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The flow re-runs call after any write to RouteEntity is committed, including this DAO's own
    // insert and delete.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"RouteEntity"}, new Callable<List<RouteEntity>>() {
      @Override
      public List<RouteEntity> call() throws Exception {
        // No cursor copy is requested and no cancellation signal is passed.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Looking columns up by name keeps select * working whatever the column order is. A
          // column that is missing throws at once.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfCorridor = CursorUtil.getColumnIndexOrThrow(_cursor, "corridor");
          final int _cursorIndexOfToward = CursorUtil.getColumnIndexOrThrow(_cursor, "toward");
          final int _cursorIndexOfOrigin = CursorUtil.getColumnIndexOrThrow(_cursor, "origin");
          final int _cursorIndexOfPref = CursorUtil.getColumnIndexOrThrow(_cursor, "pref");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          final int _cursorIndexOfPointsA = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsA");
          final int _cursorIndexOfPointsB = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsB");
          final int _cursorIndexOfOps = CursorUtil.getColumnIndexOrThrow(_cursor, "ops");
          final int _cursorIndexOfTotalBus = CursorUtil.getColumnIndexOrThrow(_cursor, "totalBus");
          final int _cursorIndexOfTotalStop = CursorUtil.getColumnIndexOrThrow(_cursor, "totalStop");
          // Presized to the row count. A table with no rows yields an empty list.
          final List<RouteEntity> _result = new ArrayList<RouteEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RouteEntity _item;
            final int _tmpId;
            // Read without an isNull check, matching the bind side where id is never null.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final Integer _tmpNumber;
            // Checked first, so a NULL number stays null rather than becoming whatever getInt
            // returns for NULL.
            if (_cursor.isNull(_cursorIndexOfNumber)) {
              _tmpNumber = null;
            } else {
              _tmpNumber = _cursor.getInt(_cursorIndexOfNumber);
            }
            final String _tmpCorridor;
            if (_cursor.isNull(_cursorIndexOfCorridor)) {
              _tmpCorridor = null;
            } else {
              _tmpCorridor = _cursor.getString(_cursorIndexOfCorridor);
            }
            final String _tmpToward;
            if (_cursor.isNull(_cursorIndexOfToward)) {
              _tmpToward = null;
            } else {
              _tmpToward = _cursor.getString(_cursorIndexOfToward);
            }
            final String _tmpOrigin;
            if (_cursor.isNull(_cursorIndexOfOrigin)) {
              _tmpOrigin = null;
            } else {
              _tmpOrigin = _cursor.getString(_cursorIndexOfOrigin);
            }
            final String _tmpPref;
            if (_cursor.isNull(_cursorIndexOfPref)) {
              _tmpPref = null;
            } else {
              _tmpPref = _cursor.getString(_cursorIndexOfPref);
            }
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            final String _tmpPointsA;
            if (_cursor.isNull(_cursorIndexOfPointsA)) {
              _tmpPointsA = null;
            } else {
              _tmpPointsA = _cursor.getString(_cursorIndexOfPointsA);
            }
            final String _tmpPointsB;
            if (_cursor.isNull(_cursorIndexOfPointsB)) {
              _tmpPointsB = null;
            } else {
              _tmpPointsB = _cursor.getString(_cursorIndexOfPointsB);
            }
            final String _tmpOps;
            if (_cursor.isNull(_cursorIndexOfOps)) {
              _tmpOps = null;
            } else {
              _tmpOps = _cursor.getString(_cursorIndexOfOps);
            }
            final String _tmpTotalBus;
            if (_cursor.isNull(_cursorIndexOfTotalBus)) {
              _tmpTotalBus = null;
            } else {
              _tmpTotalBus = _cursor.getString(_cursorIndexOfTotalBus);
            }
            final String _tmpTotalStop;
            if (_cursor.isNull(_cursorIndexOfTotalStop)) {
              _tmpTotalStop = null;
            } else {
              _tmpTotalStop = _cursor.getString(_cursorIndexOfTotalStop);
            }
            // Arguments follow the entity's constructor order. Swapping two String columns would
            // compile but misplace data.
            _item = new RouteEntity(_tmpId,_tmpNumber,_tmpCorridor,_tmpToward,_tmpOrigin,_tmpPref,_tmpColor,_tmpPointsA,_tmpPointsB,_tmpOps,_tmpTotalBus,_tmpTotalStop);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed on each run, including when a row throws during mapping.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the query to Room's pool only once the callable is garbage collected, because
        // every re-run needs it.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // No converters are needed, since every column maps to int, Integer or String.
    return Collections.emptyList();
  }
}
