package app.achievements3

import app.achievements.client.AchievementClient
import com.netflix.cl.model.game.AchievementActionType
import java.text.DateFormat
import java.text.ParseException

// Reads the server's times of achievements with the SDK's date format (or the one given), and tells
// the usable stamps of an entry from missing ones.
class TimestampReader(private val format: DateFormat?) {
    fun isValid(value: Any?): Boolean = value is Number && value.toLong() > 0

    fun toTimestamp(text: String, actionType: AchievementActionType, name: String, reporter: AchievementClient): Long =
        try {
            (format ?: DateFormats.dateFormat).parse(text)?.time ?: 0L
        } catch (e: ParseException) {
            reporter.report(AchievementRequestStatus.GENERIC_ERROR, actionType, name, e)
            0L
        }
}
