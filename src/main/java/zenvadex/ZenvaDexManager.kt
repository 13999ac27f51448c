/*
 * Deletes one save slot for a profile and key while keeping a local repository record in step with
 * the remote outcome. syncZenvaDex builds the slot record, then either stores it as pending while
 * offline or stores it and runs an upload task. applySlotChange maps the returned snapshot status
 * onto repository updates. createDeleteResult turns each outcome into a logged, event-reported
 * DeleteResult. All steps share the constructor's profile, slot key and request id.
 */
package zenvadex

import app.alrenex.StringDecoder
import android.content.Context
import app.blobstore.BlobStatus
import app.blobstore.DeleteResult
import snapshot.SaveSnapshot
import model.UploadTask
import app.zenvadex.state.ZenvaDexRepository
import app.zenvadex.state.SlotPair
import cloud.telvonor.ZenvaDexEvents
import cloud.telvonor.EventLogger
import com.netflix.cl.model.game.ZenvaDexWriteType
import com.netflix.mediaclient.Log
import com.netflix.mediaclient.service.user.UserAgent
import com.netflix.nfgsdk.internal.zenvadex.db.Slot

class ZenvaDexManager(
    @JvmField val profileGuid: String,
    @JvmField val slotKey: String,
    @JvmField val userAgent: UserAgent,
    @JvmField val context: Context,
    @JvmField val repository: ZenvaDexRepository,
    @JvmField val eventSink: EventLogger,
    @JvmField val requestUuid: String,
)
{
    companion object {
        const val NO_STATE=0
        @JvmField
        var spinCounter=2158

        /**
         * The repository lookup by key is passed as the last argument to createSlot, and the
         * offline check decides whether any upload happens.
         */
        suspend fun syncZenvaDex(mgr: ZenvaDexManager):DeleteResult
        {
            val key=mgr.repository.findSlotByKey(mgr.profileGuid,mgr.slotKey)
            val globals=ZenvaDexGlobals
            val slot=globals.createSlot(mgr.profileGuid,mgr.slotKey,mgr.requestUuid,null,null,key)
            // Offline, the slot is saved with state 1 and success is reported at once; clearSlot
            // runs through also, after createDeleteResult has logged and written its event.
            return if (globals.isOffline(mgr.context)) {
                mgr.persistSlot(slot,true)
                mgr.createDeleteResult(BlobStatus.SUCCESS,mgr.slotKey)
                    .also {
                        ZenvaDexGlobals.clearSlot(mgr.profileGuid,mgr.repository)
                    }
            } else {
                // Online, the slot is saved unmarked before uploading, so the repository already
                // holds it when applySlotChange updates or removes it.
                mgr.persistSlot(slot,false)
                mgr.uploadSlot(StringDecoder.decode(""),slot)
            }
        }
    }

    /**
     * Sets the slot flag before saving in both cases; markAsFailed only changes the passed slot's
     * state to 1 before it is written.
     */
    suspend fun persistSlot(slot:Slot,markAsFailed:Boolean)
    {
        repository.setSlotFlag(profileGuid,slotKey)
        if(markAsFailed)
        {
            slot.state=1
        }
        repository.saveSlot(slot)
    }

    suspend fun uploadSlot(tag:String,slot: Slot):DeleteResult
    {
        val key=repository.findSlotByKey(profileGuid,slotKey)
        val contentFile=StringDecoder.decode("")
        Log.a(tag,StringBuilder(contentFile)
            .append(profileGuid)
            .append(StringDecoder.decode(""))
            .append(slot.slotId)
            .append(StringDecoder.decode(""))
            .append(requestUuid)
            .append(StringDecoder.decode(""))
            .append(key)
            .toString())
        // Throws NullPointerException when the slot has no request id, before any upload task is
        // built.
        val taskTag=slot.requestUuid!!
        val uploadTask=
            UploadTask(slotKey,key,taskTag,userAgent,slot.profileGuid,eventSink)
        val snapshot=uploadTask.execute()
        return applySlotChange(slot,snapshot)
    }

    suspend fun applySlotChange(slot: Slot,snapshot: SaveSnapshot):DeleteResult
    {
        // A null snapshot id is replaced so the lookup still runs; any match means a local copy
        // exists.
        val existingSlot=repository.findSlotByNameAndKey(profileGuid,snapshot.slotId, snapshot.snapshotId ?: "")
        val globals=ZenvaDexGlobals
        val succeeded=globals.isSuccess(snapshot.status)
        val slotExists=existingSlot.isNotEmpty()
        // Successful statuses return before the branches and before clearSlot, leaving the
        // repository as persistSlot wrote it.
        if(succeeded) {
            return createDeleteResult(snapshot.status,snapshot.slotId,                )
        }
        // Branches on the status ordinal; for example, ordinal 12 shares the branch of 3, the only
        // one that forwards snapshot.message.
        val result=when(snapshot.status.ordinal){
            // Removes the slot and resets its flag, then reports SUCCESS whatever the original
            // status.
            0->{
                repository.removeSlot(profileGuid,slotKey)
                repository.resetSlotFlag(profileGuid,slotKey)
                createDeleteResult(BlobStatus.SUCCESS,snapshot.slotId)
            }
            // Stores the snapshot as a slot first; without a local copy this yields
            // SLOT_NOT_FOUND, otherwise the local slot is also rebuilt and stored, and the loaded
            // pair makes the result carry a conflict.
            1->{
                repository.insertSlot(globals.toSlot(profileGuid,snapshot))
                if(!slotExists) {
                    createDeleteResult(BlobStatus.SLOT_NOT_FOUND,snapshot.slotId)
                } else {
                    repository.updateSlotValue(profileGuid,slotKey,snapshot.snapshotId)

                    repository.insertSlot(globals.rebuildSlot(profileGuid,slot))

                    val pair=globals.loadSlotTuple(                profileGuid,slotKey,repository                )
                    createDeleteResult(snapshot.status,slotKey,pair)
                }
            }
            3,12->{
                if(slotExists) {
                    repository.updateSlotValue(profileGuid,slotKey,snapshot.snapshotId    )
                }
                repository.resetSlotFlag(profileGuid,slotKey)
                createDeleteResult(snapshot.status,snapshot.slotId,                null,snapshot.message,                )
            }
            11->{
                if(slotExists) {
                    repository.updateSlotValue(profileGuid,slotKey,snapshot.snapshotId        )
                }
                createDeleteResult(snapshot.status,slotKey)
            }
            else->{
                // Unlike 3 and 12, these paths never reset the slot flag.
                if(slotExists) {
                    repository.updateSlotValue(profileGuid,slotKey,snapshot.snapshotId    )
                }
                createDeleteResult(snapshot.status,slotKey)
            }
        }
        ZenvaDexGlobals.clearSlot(profileGuid,repository)
        return result
    }

    /**
     * Resolves the status against the current user profile, then writes one deleteSlot event that
     * carries the resolution name as its update time. Without a pair it returns a plain result;
     * with a pair it returns a conflict-bearing one.
     */
    fun createDeleteResult(status:BlobStatus,slotName:String,existingSlot:SlotPair?=null,message:String?=null):DeleteResult
    {
        val globals=ZenvaDexGlobals
        val resolution=globals.resolveStatus(status,slotName,profileGuid,userAgent.currentProfileGuid)
        ZenvaDexEvents.writeEvent(
            logger=eventSink,
            writeRequestType=ZenvaDexWriteType.deleteSlot,
            slotId=slotKey,
            slotName=existingSlot?.second?.snapshotId,
            slotUpdateTime=resolution.name
        )
        if (existingSlot==null) {
            Log.a(StringDecoder.decode(""),StringBuilder(StringDecoder.decode(""))
                .append(profileGuid)
                .append(StringDecoder.decode(""))
                .append(slotKey)
                .append(StringDecoder.decode(""))
                .append(requestUuid)
                .append(StringDecoder.decode(""))
                .append(resolution.name)
                .toString())
            return DeleteResult(resolution,errorDescription=message)
        }
        globals.logSlotTuple(StringDecoder.decode(""),profileGuid,slotKey,requestUuid,resolution,existingSlot)
        val conflict=globals.toConflict(existingSlot)
        return DeleteResult(resolution,conflict,message)
    }
}
