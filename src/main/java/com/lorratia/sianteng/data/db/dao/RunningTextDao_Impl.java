/*
 * Keeps running-text rows, each an integer id and an optional string, in the RunningTextEntity
 * table. insert upserts a list, delete clears the table, and getData emits the current rows and
 * emits them again after every committed change. Both writes suspend through Room and reuse
 * statements built once in the constructor.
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

import com.lorratia.sianteng.data.db.entity.RunningTextEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO for the RunningTextEntity table. Both writes run inside a database transaction, and reads
 * are exposed as a Flow that re-queries after each change.
 */
public final class RunningTextDao_Impl implements RunningTextDao {
  private final RoomDatabase __db;

  /**
   * Binds id and text into the two-column upsert for each entity in the list.
   */
  private final EntityInsertionAdapter<RunningTextEntity> __insertionAdapterOfRunningTextEntity;

  /**
   * A reusable delete statement. Each acquire must be matched by a release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public RunningTextDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRunningTextEntity = new EntityInsertionAdapter<RunningTextEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final RunningTextEntity entity) {
        // id is never null here, and text is the only nullable column.
        statement.bindLong(1, entity.getId());
        if (entity.getText() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getText());
        }
      }

      @Override
      protected String createQuery() {
        // A row whose key clashes is replaced, so saving an item that is already stored updates
        // its text.
        return "INSERT OR REPLACE INTO `RunningTextEntity` (`id`,`text`) VALUES (?,?)";
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row, because there is no WHERE clause.
        final String _query = "delete from RunningTextEntity";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final List<RunningTextEntity> data,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // One transaction for the list: a failure partway through rolls back everything already
        // inserted from it.
        __db.beginTransaction();
        try {
          __insertionAdapterOfRunningTextEntity.insert(data);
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
        // Acquired outside the transaction, so it is released even if the transaction cannot
        // begin.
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
  public Flow<List<RunningTextEntity>> getData() {
    final String _sql = "select * from RunningTextEntity";
    // The query has no bind arguments and is reused for every re-run of the flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The flow is tied to RunningTextEntity, so any committed write to that table, from insert or
    // delete, makes it query again.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"RunningTextEntity"}, new Callable<List<RunningTextEntity>>() {
      @Override
      public List<RunningTextEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, and a missing column throws here.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final List<RunningTextEntity> _result = new ArrayList<RunningTextEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RunningTextEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpText;
            // A NULL text becomes a Java null. For example, a row stored as id 3 with no text maps
            // to RunningTextEntity(3, null).
            if (_cursor.isNull(_cursorIndexOfText)) {
              _tmpText = null;
            } else {
              _tmpText = _cursor.getString(_cursorIndexOfText);
            }
            _item = new RunningTextEntity(_tmpId,_tmpText);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed even if mapping throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query only when the callable is collected.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // Empty, since only int and String columns are used.
    return Collections.emptyList();
  }
}
