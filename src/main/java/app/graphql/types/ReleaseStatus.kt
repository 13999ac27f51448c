package app.graphql.types

import com.apollographql.apollo3.api.EnumType

enum class ReleaseStatus(val rawValue: String) {
    UNKNOWN__(StringDecoder.decode(""));

    companion object {
        val type: EnumType = EnumType(StringDecoder.decode(""), emptyList())
    }
}
