package tv.alneto.alneto.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import tv.alneto.alneto.db.bean.Event;
import tv.alneto.alneto.db.dao.EventDao;

/**
 * 埋点数据库
 */
@Database(entities = {Event.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {

    // One DAO per database instance; AppDatabase_Impl creates it on first use.
    public abstract EventDao eventDao();
}
