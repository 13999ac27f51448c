/*
 * Reads and writes AchievementUnlockData, whose single required field is a list of
 * AchievementUnlockResult objects, each handled by MultiFragmentAdapter.
 */
package app.graphql.adapters

import app.graphql2.AchievementUnlockResult
import app.graphql2.AchievementUnlockData
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.obj

/**
 * Adapter for AchievementUnlockData.
 */
object ListWrapperAdapter : Adapter<AchievementUnlockData> {
    // Set before any string is decoded.
    init {
        ListHolderAdapter2.stamp = 1799
    }

    val fieldNames = listOf(ListHolderAdapter2.unscramble(""))

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AchievementUnlockData {
        var unlocks: List<AchievementUnlockResult>? = null

        while (true) {
            when (reader.selectName(fieldNames)) {
                // obj(true) wraps each element as a buffered object, and list() applies that
                // wrapper to every array entry; an empty array gives an empty list.
                0 -> unlocks = MultiFragmentAdapter.obj(true).list().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing field leaves unlocks null, so the !! throws NullPointerException.
        return AchievementUnlockData(unlocks!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AchievementUnlockData) {
        writer.name(ListHolderAdapter2.unscramble(""))
        // Uses the same wrapped adapter chain as fromJson, so the written shape matches the shape
        // that is read.
        MultiFragmentAdapter.obj(true).list().toJson(writer, customScalarAdapters, value.ngpAchievement_unlock)
    }
}
