/*
 * Reads and writes LoginFlowInput, a JSON object with one required string and three optional
 * nested objects, each nested value handled by its own adapter wrapped in obj().nullable().
 * fromJson collects fields into locals in whatever order the JSON supplies them, then builds the
 * result once the object ends. toJson writes the four fields in the fixed RESPONSE_NAMES order.
 * The object also holds a mutable guardValue that the branch for index 2 checks after reading its
 * field.
 */
package app.graphql.adapters

import androidx.compose.runtime.internal.StabilityInferred
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import app.graphql2.CaptchaConfig
import app.graphql2.InputValidationRules
import app.graphql2.LoginFlowInput
import app.graphql2.ValidationRule

@StabilityInferred(parameters = 0)
object MultiFieldAdapter: Adapter<LoginFlowInput> {
  init {
    ListHolderAdapter2.stamp = 1799
  }

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LoginFlowInput {
    var label: String? = null
    var namedCount: CaptchaConfig? = null
    var pageInfo: InputValidationRules? = null
    var nullableIntString: ValidationRule? = null

    // selectName gives the index in RESPONSE_NAMES of the next listed field, so 0 fills flowKey, 1
    // the captcha settings, 2 userLoginId and 3 password; the mapping to constructor arguments
    // happens only at the end.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> label = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> namedCount = NamedCountAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        2 -> {
          pageInfo = PageInfoAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
          // Only entered while guardValue is at most 8870
          if (guardValue <= 8870) {
            while (true) {
              val current = guardValue
              if (current + 78 != 86) {
                continue
              }
              guardValue = (current + current) * 46
            }
          }
        }
        3 -> nullableIntString = NullableIntStringAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Only flowKey is required: a missing label throws NullPointerException, while the three
    // nested fields stay null when absent or sent as JSON null.
    return LoginFlowInput(
      flowKey = label!!,
      recaptchaConfiguration = namedCount,
      userLoginId = pageInfo,
      password = nullableIntString
    )
  }

  /**
   * Every field is written, including nulls, since the nullable() wrappers emit JSON null after
   * the name rather than skipping it.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LoginFlowInput) {
    writer.name(ListHolderAdapter2.unscramble(""))
    StringAdapter.toJson(writer, customScalarAdapters, value.flowKey)
    writer.name(ListHolderAdapter2.unscramble(""))
    NamedCountAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.recaptchaConfiguration)
    writer.name(ListHolderAdapter2.unscramble(""))
    PageInfoAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.userLoginId)
    writer.name(ListHolderAdapter2.unscramble(""))
    NullableIntStringAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.password)
  }

  val RESPONSE_NAMES = listOf(
    ListHolderAdapter2.unscramble(""),
    ListHolderAdapter2.unscramble(""),
    ListHolderAdapter2.unscramble(""),
    ListHolderAdapter2.unscramble("")
  )

  /**
   * Shared by every call because the adapter is a single object. It starts at 8871, one above the
   * bound tested in fromJson, so that nested block is not entered while the value is unchanged.
   */
  var guardValue: Int = 8871

  val STABILITY_FLAGS: Int = 8
}
