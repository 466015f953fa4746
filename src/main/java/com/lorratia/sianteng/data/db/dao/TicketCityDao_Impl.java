/*
 * Reads and writes the ticket_city table through Room. insert writes a whole list in one
 * transaction and replaces any row whose id already exists. delete empties the table inside a
 * transaction, using a prepared statement that is shared and reused. getData returns a Flow that
 * reruns the SELECT each time ticket_city changes and turns every row into a TicketCityEntity. All
 * three methods work through the single RoomDatabase held in __db, and insert and delete report
 * completion through the Continuation they are given.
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

import com.lorratia.sianteng.data.db.entity.TicketCityEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public final class TicketCityDao_Impl implements TicketCityDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TicketCityEntity> __insertionAdapterOfTicketCityEntity;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public TicketCityDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // The bind indexes 1 to 5 must follow the column order in createQuery; a null string column is
    // bound with bindNull rather than passed to bindString.
    this.__insertionAdapterOfTicketCityEntity = new EntityInsertionAdapter<TicketCityEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final TicketCityEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getCity() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCity());
        }
        if (entity.getCorridor() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCorridor());
        }
        if (entity.getRoute() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getRoute());
        }
        if (entity.getColor() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getColor());
        }
      }

      @Override
      protected String createQuery() {
        // OR REPLACE overwrites on an id clash instead of failing, so if a list holds two entities
        // with id 7, only the later one is left in the table.
        return "INSERT OR REPLACE INTO `ticket_city` (`id`,`city`,`corridor`,`route`,`color`) VALUES (?,?,?,?,?)";
      }
    };
    // This statement has no parameters, so one compiled copy can be acquired, run and released
    // again on every delete call.
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM ticket_city";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final List<TicketCityEntity> data,
      final Continuation<? super Unit> $completion) {
    // The true flag runs the callable as transactional work, and the method's result reaches the
    // caller only through $completion.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If insert throws partway through the list, setTransactionSuccessful is skipped,
        // endTransaction rolls back, and none of the list is stored.
        __db.beginTransaction();
        try {
          __insertionAdapterOfTicketCityEntity.insert(data);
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
        // The statement is released in the outer finally, so it goes back to the shared pool even
        // when the delete or the transaction fails.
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
  public Flow<List<TicketCityEntity>> getData() {
    final String _sql = "SELECT * FROM ticket_city";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flow watches the tables named in this array and reruns call() after each change to
    // ticket_city, reusing the same _statement every time.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"ticket_city"}, new Callable<List<TicketCityEntity>>() {
      @Override
      public List<TicketCityEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run, and the lookup throws if a column
          // is missing from the result.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfCorridor = CursorUtil.getColumnIndexOrThrow(_cursor, "corridor");
          final int _cursorIndexOfRoute = CursorUtil.getColumnIndexOrThrow(_cursor, "route");
          final int _cursorIndexOfColor = CursorUtil.getColumnIndexOrThrow(_cursor, "color");
          // An empty table gives an empty list, never null; the list is sized from the cursor's
          // row count.
          final List<TicketCityEntity> _result = new ArrayList<TicketCityEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TicketCityEntity _item;
            final int _tmpId;
            // The id is bound with bindLong on insert but is read back here as an int.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpCorridor;
            if (_cursor.isNull(_cursorIndexOfCorridor)) {
              _tmpCorridor = null;
            } else {
              _tmpCorridor = _cursor.getString(_cursorIndexOfCorridor);
            }
            final String _tmpRoute;
            if (_cursor.isNull(_cursorIndexOfRoute)) {
              _tmpRoute = null;
            } else {
              _tmpRoute = _cursor.getString(_cursorIndexOfRoute);
            }
            final String _tmpColor;
            if (_cursor.isNull(_cursorIndexOfColor)) {
              _tmpColor = null;
            } else {
              _tmpColor = _cursor.getString(_cursorIndexOfColor);
            }
            _item = new TicketCityEntity(_tmpId,_tmpCity,_tmpCorridor,_tmpRoute,_tmpColor);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The shared query is released only when this callable is finalized, because every emission
      // of the Flow needs it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * An empty list: no type converters are needed, since the columns map straight to int and
   * String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
