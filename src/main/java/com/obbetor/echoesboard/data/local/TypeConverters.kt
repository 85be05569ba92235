/*
 * Room converters that store Instant as epoch milliseconds and string lists as JSON array text;
 * each pair reverses the other, so a value round-trips through one column.
 */
package com.obbetor.echoesboard.data.local

import androidx.room.TypeConverter
import java.time.Instant
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

class TypeConverters {

    @TypeConverter
    fun longToInstant(value: Long): Instant = Instant.ofEpochMilli(value)

    @TypeConverter
    fun instantToLong(instant: Instant): Long = instant.toEpochMilli()

    @TypeConverter
    fun stringToList(value: String): List<String> =
        Json.decodeFromString(ListSerializer(String.serializer()), value)

    @TypeConverter
    fun listToString(list: List<String>): String =
        Json.encodeToString(ListSerializer(String.serializer()), list)
}
