package tv.alneto.alneto.db;

import androidx.room.Room;

import java.util.List;

import tv.alneto.alneto.RootAPP;
import tv.alneto.alneto.db.bean.Event;

/**
 * 埋点数据库操作（在子线程调用；bpUpload 的删除在主线程的 onNext 里，故允许主线程）
 */
public class UtilsDb {

    private static AppDatabase database;

    private static synchronized AppDatabase getDatabase() {
        if (database == null) {
            // Built once, on first use. Without allowMainThreadQueries, the delete made from the
            // main thread would throw.
            database = Room.databaseBuilder(RootAPP.getInstance(), AppDatabase.class, "event.db").allowMainThreadQueries().build();
        }
        return database;
    }

    public static void insertPersons(Event event) {
        getDatabase().eventDao().insertEvents(event);
    }

    public static List<Event> selectAllEvents() {
        return getDatabase().eventDao().selectAllEvents();
    }

    /**
     * Deletes every event whose id is at most idEvent.
     */
    public static void deleteUpToEvent(long idEvent) {
        // idEvent comes from AUTOINCREMENT and only grows, so this removes every event stored no
        // later than that one.
        getDatabase().eventDao().deleteUpToId(idEvent);
    }
}
