/*
 * Room data access for the tb_track_entity table. Every call is suspend. Reads return all rows,
 * rows of one type, or rows sorted by priority from highest down, with one variant capped at 20.
 * Deletes remove one entity, a list of ids, or every row.
 */
package com.calmevel.track.room

import androidx.annotation.Keep
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query

@Keep
@Dao
interface TrackDao {
    @Insert
    suspend fun insertData(vararg cacheEntity: TrackEntity)

    @Delete
    suspend fun delete(cacheEntity: TrackEntity)

    @Query("SELECT * FROM tb_track_entity")
    suspend fun getAllLog(): List<TrackEntity>?

    @Query("SELECT * FROM tb_track_entity ORDER by track_priority DESC LIMIT 20")
    suspend fun getTrackByPriorityLimit(): List<TrackEntity>?

    @Query("SELECT * FROM tb_track_entity ORDER by track_priority DESC")
    suspend fun getTrackByPriority(): List<TrackEntity>?

    @Query("SELECT * FROM tb_track_entity WHERE track_type=:type")
    suspend fun getTrackByType(type: Int): List<TrackEntity>?

    @Query("delete from tb_track_entity")
    suspend fun deleteAllData()

    /**
     * Only rows whose id is in the list are removed, so an empty list deletes nothing.
     */
    @Query("delete from tb_track_entity WHERE id IN (:ids)")
    suspend fun deleteDataByIds(ids: List<Long>)
}
