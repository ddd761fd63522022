/*
 * Room database at schema version 1 that holds only the TrackEntity table and exposes its DAO.
 */
package com.calmevel.track.room

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [TrackEntity::class], version = 1, exportSchema = false)
internal abstract class TrackDatabase : RoomDatabase() {
    abstract val trackDao: TrackDao
}
