/*
 * The companion holds the JSON key names that writeMetrics uses to write a GameDetailQuery's slot
 * index and its four filter objects, in order from keyA to keyE. The keys are lateinit and get
 * their values in initKeys, which the companion's init block calls when the companion is first
 * used.
 */
package app.graphql.adapters

import app.graphql2.GameDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

abstract class MetricsAdapter : Adapter<GameDetailQuery> {
	
	companion object {
		lateinit var writerName: String
		lateinit var adaptersName: String
		lateinit var metricsName: String
		lateinit var keyA: String
		lateinit var keyB: String
		lateinit var keyC: String
		lateinit var keyD: String
		lateinit var keyE: String
		
		@JvmStatic
		fun writeMetrics(writer: JsonWriter, adapters: CustomScalarAdapters, query: GameDetailQuery) {
			writer.name(keyA)
			IntAdapter.toJson(writer, adapters, query.slotIndex)
			writer.name(keyB)
			ImageQueryInputAdapter.obj().toJson(writer, adapters, query.primaryFilter)
			writer.name(keyC)
			ImageQueryInputAdapter.obj().toJson(writer, adapters, query.secondaryFilter)
			writer.name(keyD)
			ImageQueryInputAdapter.obj().toJson(writer, adapters, query.tertiaryFilter)
			writer.name(keyE)
			ImageQueryInputAdapter.obj().toJson(writer, adapters, query.quaternaryFilter)
			
		}

		init {
			ListHolderAdapter2.stamp = 1799
			// Calling initKeys here sets the keys before writeMetrics can read them; reading a
			// lateinit key that has not been set throws UninitializedPropertyAccessException.
			initKeys(false)
		}
		
		@JvmStatic
		fun initKeys(appLoaded: Boolean) {
			// With true, the nested call sets every key, and the lines below then set them all a
			// second time.
			if (appLoaded) {
				initKeys(false)
			}
			
			keyE = ListHolderAdapter2.unscramble("")
			keyA = ListHolderAdapter2.unscramble("")
			adaptersName = ListHolderAdapter2.unscramble("")
			metricsName = ListHolderAdapter2.unscramble("")
			keyB = ListHolderAdapter2.unscramble("")
			keyC = ListHolderAdapter2.unscramble("")
			keyD = ListHolderAdapter2.unscramble("")
			writerName = ListHolderAdapter2.unscramble("")
		}
	}
}
