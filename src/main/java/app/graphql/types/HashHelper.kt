package app.graphql.types

/** One step of the generated `hashCode` of the input classes: adds a value's hash, then multiplies. */
object HashHelper {
    @JvmStatic
    fun accumulate(value: Any?, result: Int, multiplier: Int): Int = (result + value.hashCode()) * multiplier
}
