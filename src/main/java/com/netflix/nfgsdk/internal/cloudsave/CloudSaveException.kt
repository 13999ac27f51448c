package com.netflix.nfgsdk.internal.cloudsave

/** A failed cloud-save request, as reported in the client log's error event. */
class CloudSaveException(message: String, cause: Throwable) : Exception(message, cause)
