/*
 * Room access to the tags table. Lists come back as Flows ordered by name, and writes are suspend
 * calls.
 */
package com.obbetor.echoesboard.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.obbetor.echoesboard.data.local.entity.TagEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface TagDao {

    @Query("SELECT * FROM tags ORDER BY name")
    fun getAllTags(): Flow<List<TagEntity>>

    @Query("SELECT * FROM tags WHERE id IN (:ids) ORDER BY name")
    fun getTagsByIds(ids: List<String>): Flow<List<TagEntity>>

    /**
     * Inserting a tag whose id already exists replaces that tag.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(tag: TagEntity)

    @Update
    suspend fun update(tag: TagEntity)

    @Query("DELETE FROM tags WHERE id = :tagId")
    suspend fun deleteById(tagId: String)
}
