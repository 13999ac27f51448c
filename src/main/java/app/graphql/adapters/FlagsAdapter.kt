/*
 * Maps an SsoPolicy to and from a JSON object with three nullable booleans and a nullable list of
 * nullable strings. fromJson fills locals by the index selectName gives for each name, so fields
 * may arrive in any order and absent ones stay null. toJson writes all four names in list order,
 * including null values. The singleton's opaqueState is shared mutable state that the index-1
 * branch reads and, inside its guarded block, writes.
 */
package app.graphql.adapters

import app.graphql2.SsoPolicy
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable

internal object FlagsAdapter : Adapter<SsoPolicy> {
    /**
     * Starts at 1014, and while it holds that value the check in the index-1 branch is false, so
     * reading that flag does nothing more.
     */
    var opaqueState: Int = 1014

    init {
        ListHolderAdapter2.stamp = 1799
    }

    /**
     * Indices 0 to 3 here must match the branches in fromJson and the write order in toJson.
     */
    val RESPONSE_NAMES = listOf(
        ListHolderAdapter2.unscramble(""),
        ListHolderAdapter2.unscramble(""),
        ListHolderAdapter2.unscramble(""),
        ListHolderAdapter2.unscramble(""),
    )

    /**
     * No field is required, so an empty object yields an SsoPolicy with every property null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SsoPolicy {
        var _isDeviceIdTokenDisabled: Boolean? = null
        var _isSharedLogoutDisabled: Boolean? = null
        var _isSsoDisabled: Boolean? = null
        var _ssoRevokedAppPackages: List<String?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _isDeviceIdTokenDisabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                1 -> {
                    _isSharedLogoutDisabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                    // Control-flow guard: the loops below only run once opaqueState no longer holds 1014.
                    if (opaqueState xor 1014 != 0) {
                        while (true) {
                            val b = opaqueState
                            val sum = b + 78
                            if (sum != 11) {
                                if (sum == 19) {
                                    while (true) {
                                        opaqueState = (opaqueState + b) * 23 xor 3011
                                    }
                                }
                                if (sum != 86) {
                                    continue
                                }
                            } else {
                                opaqueState = (b * 126 + b) % 92
                            }
                            while (true) {
                                opaqueState = (opaqueState xor 2473) + b
                            }
                        }
                    }
                }
                2 -> _isSsoDisabled = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                // The outer nullable() allows the whole list to be null, and the element adapter
                // NullableStringAdapter allows single entries to be null, for example [null, "x"].
                3 -> _ssoRevokedAppPackages = NullableStringAdapter.list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return SsoPolicy(
            isDeviceIdTokenDisabled = _isDeviceIdTokenDisabled,
            isSharedLogoutDisabled = _isSharedLogoutDisabled,
            isSsoDisabled = _isSsoDisabled,
            ssoRevokedAppPackages = _ssoRevokedAppPackages
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SsoPolicy) {
        writer.name(ListHolderAdapter2.unscramble(""))
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isDeviceIdTokenDisabled)
        writer.name(ListHolderAdapter2.unscramble(""))
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isSharedLogoutDisabled)
        writer.name(ListHolderAdapter2.unscramble(""))
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isSsoDisabled)
        writer.name(ListHolderAdapter2.unscramble(""))
        // Each name is written even when its value is null, so keys that were absent on input come
        // out as explicit nulls.
        NullableStringAdapter.list().nullable().toJson(writer, customScalarAdapters, value.ssoRevokedAppPackages)
    }
}
