/*
 * Implements TagRepository on top of TagDao. Rows become domain Tags on the way out, and Tags
 * become rows on the way in.
 */
package com.obbetor.echoesboard.data.repository

import com.obbetor.echoesboard.data.local.dao.TagDao
import com.obbetor.echoesboard.data.local.entity.toDomain
import com.obbetor.echoesboard.data.local.entity.toEntity
import com.obbetor.echoesboard.domain.model.Tag
import com.obbetor.echoesboard.domain.repository.TagRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class TagRepositoryImpl @Inject constructor(
    private val tagDao: TagDao,
) : TagRepository {

    /**
     * Each emission is mapped as a whole list, keeping the DAO's name order.
     */
    override fun getAllTags(): Flow<List<Tag>> =
        tagDao.getAllTags().map { list -> list.map { it.toDomain() } }

    override fun getTagsByIds(ids: List<String>): Flow<List<Tag>> =
        tagDao.getTagsByIds(ids).map { list -> list.map { it.toDomain() } }

    /**
     * Creating a tag with an existing id replaces that tag, because the DAO inserts with REPLACE.
     */
    override suspend fun createTag(tag: Tag) = tagDao.insert(tag.toEntity())

    /**
     * Matches the row by id; an unknown id changes nothing.
     */
    override suspend fun updateTag(tag: Tag) = tagDao.update(tag.toEntity())

    override suspend fun deleteTag(tagId: String) = tagDao.deleteById(tagId)
}
