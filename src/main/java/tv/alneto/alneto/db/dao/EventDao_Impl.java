/*
 * Implements EventDao on a RoomDatabase. The constructor builds one statement adapter for each
 * entity write (insert, delete and update) and a reusable statement that clears the table. Each
 * write method then runs inside a transaction that commits only after setTransactionSuccessful, so
 * a failure on any element of a batch rolls back the whole call. Reads map a cursor column by
 * column into new Event objects, and the cursor is closed before the method returns.
 */
package tv.alneto.alneto.db.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import tv.alneto.alneto.db.bean.Event;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EventDao_Impl implements EventDao {
  // Every adapter and method uses this database: all statements compile against it, and all
  // transactions begin and end on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Event> __insertionAdapterOfEvent;

  private final EntityDeletionOrUpdateAdapter<Event> __deletionAdapterOfEvent;

  private final EntityDeletionOrUpdateAdapter<Event> __updateAdapterOfEvent;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllEvents;

  public EventDao_Impl(final RoomDatabase __db) {
    this.__db = __db;
    // nullif(?, 0) turns an idEvent of 0 into NULL, so SQLite assigns the next key. A nonzero id
    // is stored as given. OR ABORT makes a clash with an existing key throw instead of replacing
    // the row.
    this.__insertionAdapterOfEvent = new EntityInsertionAdapter<Event>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR ABORT INTO `Event` (`idEvent`,`bpData`,`bpCommonData`) VALUES (nullif(?, 0),?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Event value) {
        stmt.bindLong(1, value.idEvent);
        // Null fields are stored as SQL NULL rather than as text, and selectAllEvents reads them
        // back as null.
        if (value.bpData == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.bpData);
        }
        if (value.bpCommonData == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.bpCommonData);
        }
      }
    };
    // Matches on the key only, so the string fields of the passed Event are ignored. An id with no
    // matching row deletes nothing.
    this.__deletionAdapterOfEvent = new EntityDeletionOrUpdateAdapter<Event>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `Event` WHERE `idEvent` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Event value) {
        stmt.bindLong(1, value.idEvent);
      }
    };
    // The key is bound twice, once as the new value and once in the WHERE clause. The update
    // therefore rewrites the two strings of the row with that id and leaves the key unchanged.
    this.__updateAdapterOfEvent = new EntityDeletionOrUpdateAdapter<Event>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `Event` SET `idEvent` = ?,`bpData` = ?,`bpCommonData` = ? WHERE `idEvent` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Event value) {
        stmt.bindLong(1, value.idEvent);
        if (value.bpData == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.bpData);
        }
        if (value.bpCommonData == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.bpCommonData);
        }
        stmt.bindLong(4, value.idEvent);
      }
    };
    // One compiled statement is reused across calls; deleteAllEvents borrows it with acquire and
    // hands it back with release.
    this.__preparedStmtOfDeleteAllEvents = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "delete from Event";
        return _query;
      }
    };
  }

  @Override
  public void insertEvents(final Event... events) {
    // Throws if called while a coroutine-based transaction is active on this thread, since this
    // method blocks.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If any row fails to insert, the exception skips setTransactionSuccessful, and
      // endTransaction rolls back the rows already written in this call.
      __insertionAdapterOfEvent.insert(events);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteEvents(final Event... events) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfEvent.handleMultiple(events);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteUpToId(final long... idEvents) {
    __db.assertNotSuspendingTransaction();
    // The SQL is built on each call because the placeholder count equals the number of ids. For
    // example, the single id 42 gives delete from Event where idEvent <= (?) with 42 bound at
    // index 1.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("delete from Event where idEvent <= (");
    final int _inputSize = idEvents.length;
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (long _item : idEvents) {
      _stmt.bindLong(_argIndex, _item);
      _argIndex ++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllEvents() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllEvents.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released in finally so that the shared statement returns for reuse even when the delete
      // throws.
      __preparedStmtOfDeleteAllEvents.release(_stmt);
    }
  }

  @Override
  public void updateEvents(final Event... events) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfEvent.handleMultiple(events);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<Event> selectAllEvents() {
    // Columns are listed in a fixed order, which is why the cursor indexes below are the constants
    // 0, 1 and 2.
    final String _sql = "select `Event`.`idEvent` AS `idEvent`, `Event`.`bpData` AS `bpData`, `Event`.`bpCommonData` AS `bpCommonData` from Event order by idEvent desc";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdEvent = 0;
      final int _cursorIndexOfBpData = 1;
      final int _cursorIndexOfBpCommonData = 2;
      final List<Event> _result = new ArrayList<Event>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Event _item;
        _item = new Event();
        _item.idEvent = _cursor.getLong(_cursorIndexOfIdEvent);
        if (_cursor.isNull(_cursorIndexOfBpData)) {
          _item.bpData = null;
        } else {
          _item.bpData = _cursor.getString(_cursorIndexOfBpData);
        }
        if (_cursor.isNull(_cursorIndexOfBpCommonData)) {
          _item.bpCommonData = null;
        } else {
          _item.bpCommonData = _cursor.getString(_cursorIndexOfBpCommonData);
        }
        _result.add(_item);
      }
      return _result;
    } finally {
      // Both are freed even if mapping throws; the query object goes back to Room's pool.
      _cursor.close();
      _statement.release();
    }
  }

  // Event needs no type converters, so the list is empty.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
