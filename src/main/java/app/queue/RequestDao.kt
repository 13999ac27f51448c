package app.queue

import com.netflix.nfgsdk.internal.cloudsave.queue.db.RequestEntry

// The journal's DAO: an entry is stored with the next sequence number (RequestEntryDao).
interface RequestDao {
    suspend fun insertEntry(entry: RequestEntry)
}
