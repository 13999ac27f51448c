package cache

import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.api.ApolloResponse
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import session.CacheRecord

/** The network monitor of the GraphQL repository: a record per request, with the request's start, end and outcome. */
class CacheListener {
    val store = Store()

    fun onStart(tag: String?, query: String) {
        store.records[tag ?: return]?.addEvent(query)
    }

    fun onFinish(tag: String?, query: String) {
        store.records[tag ?: return]?.addEvent(query)
    }

    fun onResponse(call: ApolloCall<*>, response: ApolloResponse<*>, tag: String?) {
        store.records[tag ?: return]?.addEvent(if (response.hasErrors()) response.errors.toString() else call.operation.name())
    }

    class Store {
        val records = ConcurrentHashMap<String, CacheRecord>()

        /** Keeps [record] and returns its key. */
        fun add(record: CacheRecord): String = UUID.randomUUID().toString().also { records[it] = record }
    }
}
