package app.device

import com.netflix.mediaclient.Log
import com.netflix.mediaclient.util.StringUtils
import com.netflix.nfgsdk.internal.storage.NgpStoreApi

/**
 * NGP store read callback: accepts a blob only when it carries an SSO token,
 * logs the read and forwards the blob to the next callback.
 * */
class SsoStoreCallback(val readTime: Long,
								val name: String,
								val next: SsoTokenCallback
) : NgpStoreApi.StoreReadListener<Any> {

	override fun isResponseValid(data: Any?): Boolean {
		return hasSsoToken(data as NgpStoreApi.NgpSsoStoreBlob?)
	}

	override fun onObviRaReadDone(data: Any?) {
		logAndForward(data as NgpStoreApi.NgpSsoStoreBlob?)
	}

	fun hasSsoToken(blob: NgpStoreApi.NgpSsoStoreBlob? ) =
		!StringUtils.isBlank(blob?.ssoToken)

	fun logAndForward(result: NgpStoreApi.NgpSsoStoreBlob?) {
		val timeSpent = System.currentTimeMillis() - readTime
		Log.c(TAG, FORMAT, name, timeSpent, result)
		next.onSsoTokenRead(result)
	}

	companion object {
		lateinit var TAG : String
		lateinit var FORMAT : String
		init {
            initStrings(false)
		}

		fun initStrings(isLangChanged: Boolean) {
			if (isLangChanged) initStrings(false)
			FORMAT = l_2.hRR("")
			TAG = l_2.hRR("")
		}
	}
}
