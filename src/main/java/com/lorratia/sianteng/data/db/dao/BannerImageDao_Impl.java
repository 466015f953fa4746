/*
 * Implements BannerImageDao over the given RoomDatabase. insert stores a whole list in one
 * transaction, delete empties the table, and getData streams every row as a Flow that reruns
 * whenever BannerImageEntity changes. The nullable columns image, redirect and isWebView are
 * written and read with explicit null checks, so SQL NULL round-trips as Java null.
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

import com.lorratia.sianteng.data.db.entity.BannerImageEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room DAO for the BannerImageEntity table. Both writes run inside a database transaction, and reads
 * are exposed as a Flow that re-queries after each change.
 */
public final class BannerImageDao_Impl implements BannerImageDao {
  private final RoomDatabase __db;

  /**
   * Compiles its INSERT once; inserting a list binds and executes that statement once per element.
   */
  private final EntityInsertionAdapter<BannerImageEntity> __insertionAdapterOfBannerImageEntity;

  /**
   * Shared by every delete call; each acquire is paired with a release in delete.
   */
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public BannerImageDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBannerImageEntity = new EntityInsertionAdapter<BannerImageEntity>(__db) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final BannerImageEntity entity) {
        // An id of 0 is still bound. nullif(?, 0) in the query turns it into NULL, so
        // AUTOINCREMENT assigns a fresh id. For example, two entities both with id 0 become two
        // new rows with distinct ids instead of colliding.
        statement.bindLong(1, entity.getId());
        // A null value is bound explicitly as NULL rather than passed to bindString.
        if (entity.getImage() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getImage());
        }
        if (entity.getRedirect() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getRedirect());
        }
        if (entity.isWebView() == null) {
          statement.bindNull(4);
        } else {
          // The boxed Integer is widened to long for binding; a null value was already handled by
          // the check above.
          statement.bindLong(4, entity.isWebView());
        }
      }

      @Override
      protected String createQuery() {
        // Because of OR IGNORE, an entity whose nonzero id already exists is skipped without error
        // and the old row stays. insert therefore never overwrites, and replacing the stored
        // banners needs delete first.
        return "INSERT OR IGNORE INTO `BannerImageEntity` (`id`,`image`,`redirect`,`isWebView`) VALUES (nullif(?, 0),?,?,?)";
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from BannerImageEntity";
        return _query;
      }
    };
  }

  @Override
  public Object insert(final List<BannerImageEntity> data,
      final Continuation<? super Unit> $completion) {
    // The list goes in under one transaction, so an exception partway rolls back every row of the
    // batch, while ignored duplicates do not abort it. An empty list commits without writing.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfBannerImageEntity.insert(data);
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
        // The shared statement is released in the outer finally, even when the delete or the
        // commit throws.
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
  public Flow<List<BannerImageEntity>> getData() {
    // There is no ORDER BY, so the order of the list is whatever SQLite returns.
    final String _sql = "select * from BannerImageEntity";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false runs the query outside a transaction. Any write to BannerImageEntity, including insert
    // and delete above, makes the Flow run call again.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"BannerImageEntity"}, new Callable<List<BannerImageEntity>>() {
      @Override
      public List<BannerImageEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfRedirect = CursorUtil.getColumnIndexOrThrow(_cursor, "redirect");
          final int _cursorIndexOfIsWebView = CursorUtil.getColumnIndexOrThrow(_cursor, "isWebView");
          final List<BannerImageEntity> _result = new ArrayList<BannerImageEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final BannerImageEntity _item;
            final int _tmpId;
            // id is read back as an int although it is bound as a long.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpRedirect;
            if (_cursor.isNull(_cursorIndexOfRedirect)) {
              _tmpRedirect = null;
            } else {
              _tmpRedirect = _cursor.getString(_cursorIndexOfRedirect);
            }
            final Integer _tmpIsWebView;
            // isNull is checked first because getInt alone cannot tell a NULL isWebView from a
            // stored 0.
            if (_cursor.isNull(_cursorIndexOfIsWebView)) {
              _tmpIsWebView = null;
            } else {
              _tmpIsWebView = _cursor.getInt(_cursorIndexOfIsWebView);
            }
            _item = new BannerImageEntity(_tmpId,_tmpImage,_tmpRedirect,_tmpIsWebView);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query object is reused by every emission of the Flow, so it is returned to Room's pool
      // only when this Callable is garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * No type converters are needed, because every column maps to an int, an Integer or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
