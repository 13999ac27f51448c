package schema

import com.apollographql.apollo3.api.ObjectType
import strings.StringDecoder

// The schema types of the unlock and mark-read results, which the uploaders tell apart by typename.
// Their names are hidden: each reads the empty name while the strings stay hidden.

object UnlockSuccessType {
    val type: ObjectType = ObjectType.Builder(StringDecoder.decode("")).build()
}

object UnlockFailureType {
    val type: ObjectType = ObjectType.Builder(StringDecoder.decode("")).build()
}

object UnknownAchievementErrorType {
    val type: ObjectType = ObjectType.Builder(StringDecoder.decode("")).build()
}

object ReadSuccessType {
    val type: ObjectType = ObjectType.Builder(StringDecoder.decode("")).build()
}

object AchievementLockedErrorType {
    val type: ObjectType = ObjectType.Builder(StringDecoder.decode("")).build()
}
