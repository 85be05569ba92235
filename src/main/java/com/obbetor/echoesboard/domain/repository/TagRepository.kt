/*
 * Contract for tag storage: the full list and id-filtered lookups come as Flows, while create,
 * update and delete are suspend calls.
 */
package com.obbetor.echoesboard.domain.repository

import com.obbetor.echoesboard.domain.model.Tag
import kotlinx.coroutines.flow.Flow

interface TagRepository {
    fun getAllTags(): Flow<List<Tag>>
    fun getTagsByIds(ids: List<String>): Flow<List<Tag>>
    suspend fun createTag(tag: Tag)
    suspend fun updateTag(tag: Tag)
    suspend fun deleteTag(tagId: String)
}
