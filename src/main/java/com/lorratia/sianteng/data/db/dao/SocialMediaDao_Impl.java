/*
 * Keeps social media rows, an integer id with an optional url and icon, in the SocialMediaEntity
 * table. insert upserts a list in one transaction, delete empties the table, and getData emits all
 * rows and again after each committed write to that table. The upsert adapter and the delete
 * statement are created once on the supplied RoomDatabase and shared by every call.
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

import com.lorratia.sianteng.data.db.entity.SocialMediaEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO for the SocialMediaEntity table. Both writes run inside a database transaction, and reads
 * are exposed as a Flow that re-queries after each change.
 */
public final class SocialMediaDao_Impl implements SocialMediaDao {
  private final RoomDatabase __db;

  /**
   * Binds id, url and icon into the three-column upsert for each entity in the list.
   */
  private final EntityInsertionAdapter<SocialMediaEntity> __insertionAdapterOfSocialMediaEntity;

  /**
   * One compiled delete that each call borrows and then gives back.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public SocialMediaDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSocialMediaEntity = new EntityInsertionAdapter<SocialMediaEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final SocialMediaEntity entity) {
        // id is bound without a null check, while url and icon may each be stored as NULL.
        statement.bindLong(1, entity.getId());
        if (entity.getUrl() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getUrl());
        }
        if (entity.getIcon() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getIcon());
        }
      }

      @Override
      protected String createQuery() {
        // Replaces a row that clashes on a unique key, so a list of entities that are already
        // stored overwrites them and does not fail.
        return "INSERT OR REPLACE INTO `SocialMediaEntity` (`id`,`url`,`icon`) VALUES (?,?,?)";
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every row goes.
        final String _query = "delete from SocialMediaEntity";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final List<SocialMediaEntity> data,
      final Continuation<? super Unit> $completion) {
    // true makes Room run the block on its transaction dispatcher while the caller suspends.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // All rows are committed together or none are. An exception on the second of two entities
        // leaves the table as it was before the call.
        __db.beginTransaction();
        try {
          __insertionAdapterOfSocialMediaEntity.insert(data);
          // Skipped when an exception is thrown, which makes endTransaction roll back.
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
        // Acquired before the transaction begins, so the outer finally always hands it back.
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
  public Flow<List<SocialMediaEntity>> getData() {
    final String _sql = "select * from SocialMediaEntity";
    // Has no placeholders, so it takes zero bind arguments. It lives for the whole flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The flow watches SocialMediaEntity, so any committed insert or delete there re-runs call.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"SocialMediaEntity"}, new Callable<List<SocialMediaEntity>>() {
      @Override
      public List<SocialMediaEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the order that select * returns them in does not matter.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          // An empty table yields an empty list.
          final List<SocialMediaEntity> _result = new ArrayList<SocialMediaEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SocialMediaEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpUrl;
            // url and icon are each null-checked on their own, so a row can have one without the
            // other, such as a url with a NULL icon.
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            // Order matches the constructor: id, url, then icon.
            _item = new SocialMediaEntity(_tmpId,_tmpUrl,_tmpIcon);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every run, even if an exception is thrown.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Gives the pooled query back only once the callable is garbage collected.
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    // Nothing to convert, because the columns are one int and two Strings.
    return Collections.emptyList();
  }
}
