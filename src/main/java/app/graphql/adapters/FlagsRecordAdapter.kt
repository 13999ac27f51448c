/*
 * Reads and writes AppConfig, a flat record of two nested config objects, two enum values and four
 * nullable booleans. fromJson loops over the incoming field names and dispatches each one to the
 * adapter for its slot, chosen by the name's index in NAMES. It then builds AppConfig from
 * whatever was collected. Every slot is optional, so nothing here fails on a missing field. toJson
 * writes a name before each of the eight values and leaves opening and closing the object to the
 * caller.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.adapters.EnumTypesAdapter
import app.adapters.NgpHomeExperienceAdapter
import app.graphql.types.EnumTypes
import app.graphql.types.NgpHomeExperience
import app.graphql2.AppConfig
import app.graphql2.SamplingConfig
import app.graphql2.SsoPolicy

@StabilityInferred(parameters = 0)
object FlagsRecordAdapter : Adapter<AppConfig> {
    /**
     * Runs once, on first use of this object, and before NAMES is built, because initializers run
     * in textual order.
     */
    init {
        ListHolderAdapter2.stamp = 1799
    }

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): AppConfig {
        // Each slot starts null and stays null if its field is absent; a field sent twice keeps
        // the later value.
        var androidSdkConfig: SsoPolicy? = null
        var appQoeConfig: SamplingConfig? = null
        var ngpHomeExperience: NgpHomeExperience? = null
        var ngpPostLoginNavigation: EnumTypes? = null
        var isLegacyGamerAccessTokenSupported: Boolean? = null
        var isLegacyGamerProfileIdSupported: Boolean? = null
        var isPlayerAttributionEnabled: Boolean? = null
        var isRemoteDebugLoggerEnabled: Boolean? = null
        while (true) {
            // The index of the name in NAMES picks the branch. The first entry fills
            // androidSdkConfig and the eighth fills isRemoteDebugLoggerEnabled; any other result
            // ends the loop.
            when (reader.selectName(NAMES)) {
                // Both config objects go through obj() and then nullable(), so a JSON null gives a
                // null field rather than an error.
                0 -> androidSdkConfig = FlagsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                1 -> appQoeConfig = SixIntFieldsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                // The two enum adapters are used without obj() and only wrapped in nullable(), so
                // they read the value in place.
                2 -> ngpHomeExperience = NgpHomeExperienceAdapter.nullable().fromJson(reader, customScalarAdapters)
                3 -> ngpPostLoginNavigation = EnumTypesAdapter.nullable().fromJson(reader, customScalarAdapters)
                // NullableBooleanAdapter accepts JSON null as well as true or false, so each flag
                // has three possible states.
                4 -> isLegacyGamerAccessTokenSupported = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                5 -> isLegacyGamerProfileIdSupported = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                6 -> isPlayerAttributionEnabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                7 -> isRemoteDebugLoggerEnabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Built only after the loop ends; the arguments are named, so their order here does not
        // matter.
        return AppConfig(
            androidSdkConfig = androidSdkConfig,
            appQoeConfig = appQoeConfig,
            ngpHomeExperience = ngpHomeExperience,
            ngpPostLoginNavigation = ngpPostLoginNavigation,
            isLegacyGamerAccessTokenSupported = isLegacyGamerAccessTokenSupported,
            isLegacyGamerProfileIdSupported = isLegacyGamerProfileIdSupported,
            isPlayerAttributionEnabled = isPlayerAttributionEnabled,
            isRemoteDebugLoggerEnabled = isRemoteDebugLoggerEnabled,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AppConfig,
    ) {
        // Every writer.name call is followed by exactly one value call, and the nullable wrappers
        // write JSON null for null fields, so all eight keys are always emitted.
        writer.name(ListHolderAdapter2.unscramble(""))
        FlagsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value = value.androidSdkConfig)
        writer.name(ListHolderAdapter2.unscramble(""))
        SixIntFieldsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value = value.appQoeConfig)
        writer.name(ListHolderAdapter2.unscramble(""))
        NgpHomeExperienceAdapter.nullable().toJson(writer, customScalarAdapters, value = value.ngpHomeExperience)
        writer.name(ListHolderAdapter2.unscramble(""))
        EnumTypesAdapter.nullable().toJson(writer, customScalarAdapters, value = value.ngpPostLoginNavigation)
        writer.name(ListHolderAdapter2.unscramble(""))
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value = value.isRemoteDebugLoggerEnabled)
        writer.name(ListHolderAdapter2.unscramble(""))
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value = value.isPlayerAttributionEnabled)
        writer.name(ListHolderAdapter2.unscramble(""))
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value = value.isLegacyGamerProfileIdSupported)
        writer.name(ListHolderAdapter2.unscramble(""))
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value = value.isLegacyGamerAccessTokenSupported)
    }

    /**
     * Eight entries, one per when branch in fromJson; adding a field means adding an entry here
     * and a matching branch at the same index.
     */
    val NAMES = listOf(
        ListHolderAdapter2.unscramble(""),
        ListHolderAdapter2.unscramble(""),
        ListHolderAdapter2.unscramble(""),
        ListHolderAdapter2.unscramble(""),
        ListHolderAdapter2.unscramble(""),
        ListHolderAdapter2.unscramble(""),
        ListHolderAdapter2.unscramble(""),
        ListHolderAdapter2.unscramble(""),
    )
}
