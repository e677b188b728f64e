/*
 * Room contract for the Event table: bulk insert, update and delete of entities, deletion up to an
 * id bound, and a full listing with the newest row first.
 */
package tv.alneto.alneto.db.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import java.util.List;

import tv.alneto.alneto.db.bean.Event;

@Dao
public interface EventDao {

    @Query("select * from Event order by idEvent desc")
    List<Event> selectAllEvents();


    @Insert
    void insertEvents(Event... events);


    @Delete
    void deleteEvents(Event... events);


    /**
     * Removes every row whose key is at or below the bound id. For example, 42 clears all rows
     * with keys up to 42.
     */
    @Query("delete from Event where idEvent <= (:idEvents)")
    void deleteUpToId(long... idEvents);

    @Query("delete from Event")
    void deleteAllEvents();


    @Update
    void updateEvents(Event... events);
}
