/*
 * Pairs a typename with an optional FullHandle and prints both in toString. The labels it uses are
 * loaded through IdAdapter.decryptString by the companion's init block when the companion is first
 * touched.
 */
package app.graphql.data

data class HandleHolder(
  val typename: String,
  val handle: FullHandle?,
) {

  override fun toString(): String = StringBuilder(handleLabel).append(typename).append(closingLabel).append(handle).append(')').toString()

  companion object {
    init {
        initLabels(false)
    }

    @JvmStatic
    fun initLabels(again: Boolean) {
        // A true flag runs the assignments twice. The inner call passes false, so recursion stops
        // after one level.
        if (again) initLabels(false)

        handleLabel = IdAdapter.decryptString("")
        typenameLabel = IdAdapter.decryptString("")
        closingLabel = IdAdapter.decryptString("")
    }

    lateinit var closingLabel: String
    lateinit var handleLabel: String
    lateinit var typenameLabel: String
  }
}
