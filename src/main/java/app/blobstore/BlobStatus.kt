package app.blobstore

import com.netflix.games.errors.ErrorCodes

/**
 * The outcome of a cloud-save request, with the error code the game is given for it. The sync's `when`
 * branches go by position: SUCCESS 0, CONFLICT 1, SLOT_NOT_FOUND 3, INVALID_DATA 4, UNAVAILABLE 9,
 * PROFILE_MISMATCH 11, MISSING_SLOT_ID 12.
 */
enum class BlobStatus(@JvmField val code: Int) {
    SUCCESS(0),
    CONFLICT(0),
    UNKNOWN(ErrorCodes.Common.INTERNAL),
    SLOT_NOT_FOUND(ErrorCodes.BlobStore.BLOB_NAME_NOT_FOUND),
    INVALID_DATA(ErrorCodes.BlobStore.BLOB_NAME_INVALID),
    FAILED(ErrorCodes.Common.INTERNAL),
    NO_USER_AGENT(ErrorCodes.Common.PLATFORM_NOT_INITIALIZED),
    NO_PROFILE(ErrorCodes.Common.PLAYER_NOT_SELECTED),
    READY(0),
    UNAVAILABLE(ErrorCodes.Common.SERVICE_UNAVAILABLE),
    DATA_ERROR(ErrorCodes.Common.INTERNAL),
    PROFILE_MISMATCH(ErrorCodes.Common.INTERRUPTED_BY_PLAYER_SWITCH),
    MISSING_SLOT_ID(ErrorCodes.BlobStore.BLOB_NAME_INVALID),
    LOCAL_ONLY(ErrorCodes.Common.NETWORK),
    FOUND(0),
    SAVED(0),
    NOT_CACHED(ErrorCodes.Common.INTERNAL),
    STORAGE_FULL(ErrorCodes.Common.DISK_ACCESS),
}
