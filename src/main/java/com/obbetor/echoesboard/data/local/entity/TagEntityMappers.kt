/*
 * Copies id, name and color unchanged between the tag row and the domain Tag.
 */
package com.obbetor.echoesboard.data.local.entity

import com.obbetor.echoesboard.domain.model.Tag

fun TagEntity.toDomain(): Tag = Tag(
    id = id,
    name = name,
    color = color,
)

fun Tag.toEntity(): TagEntity = TagEntity(
    id = id,
    name = name,
    color = color,
)
