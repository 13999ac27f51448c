/*
 * Emits a DAO from a freshly reloaded database into a flow collector. The companion also provides
 * a shared character-unmasking helper that other classes use for their constant strings.
 */
package achievements.query

import achievements.data.AchievementDao
import achievements.data.AchievementRepository
import kotlinx.coroutines.flow.FlowCollector

internal class AchievementFlowLambda(
    private val store: AchievementRepository
) {


    /**
     * Reloads the repository from disk on every call, not reusing a cached database.
     */
    suspend fun invoke(collector: FlowCollector<AchievementDao>){
        collector.emit(store.reloadFromDisk().dao())

    }


    companion object {
        /**
         * The table is shared by all calls. It stays null until the first call.
         */
        private var table: CharArray? = null

        // Builds the XOR table once, then unmasks each character with it
        @JvmStatic
        fun decryptString(encoded: String): String {
            if (table == null) {
                val chars = CharArray(32767)
                table = chars
                var value = 3
                for (index in 0 until 32767) {
                    // Each entry depends on the previous value and its index, and the modulo keeps
                    // every entry in 0..62.
                    value = (value + (value xor index) + 76) % 63
                    chars[index] = value.toChar()
                }
            }
            val mask = table!!
            // The result starts as all zeros, so each output character is the source character xor
            // the mask at the same position. Input must not exceed the table's 32767 length.
            val result = CharArray(encoded.length)
            val source = encoded.toCharArray()
            for (index in 0 until encoded.length) {
                result[index] = (result[index].code + (source[index].code xor mask[index].code)).toChar()
            }
            return String(result)
        }
    }
}
