package app.graphql.adapters

import app.adapters.OptionalFieldsInputAdapter
import app.graphql2.SlotQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

abstract class MetricsAdapter : Adapter<SlotQuery> {
	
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
		fun writeMetrics(writer: JsonWriter, adapters: CustomScalarAdapters, query: SlotQuery) {
			writer.name(keyA)
			IntAdapter.toJson(writer, adapters, query.slotIndex)
			writer.name(keyB)
			OptionalFieldsInputAdapter.obj().toJson(writer, adapters, query.primaryFilter)
			writer.name(keyC)
			OptionalFieldsInputAdapter.obj().toJson(writer, adapters, query.secondaryFilter)
			writer.name(keyD)
			OptionalFieldsInputAdapter.obj().toJson(writer, adapters, query.tertiaryFilter)
			writer.name(keyE)
			OptionalFieldsInputAdapter.obj().toJson(writer, adapters, query.quaternaryFilter)
			
		}

		init {
			StringDecoder.key = 1799
			initKeys(false)
		}
		
		@JvmStatic
		fun initKeys(appLoaded: Boolean) {
			if (appLoaded) {
				initKeys(false)
			}
			
			keyE = StringDecoder.decode("")
			keyA = StringDecoder.decode("")
			adaptersName = StringDecoder.decode("")
			metricsName = StringDecoder.decode("")
			keyB = StringDecoder.decode("")
			keyC = StringDecoder.decode("")
			keyD = StringDecoder.decode("")
			writerName = StringDecoder.decode("")
		}
	}
}
