package app.provider

import java.net.URL

/**
 * The transport's endpoint configuration: the address that the SDK's requests go to. It is one setting, the
 * system property [ENDPOINT_SETTING]; the start command and the tests set it to the local server.
 */
class ClientTransport {
    @JvmField
    val endpointConfig = EndpointConfig()

    class EndpointConfig {
        fun getUrl(): URL = URL(System.getProperty(ENDPOINT_SETTING, DEFAULT_ENDPOINT))
    }

    companion object {
        const val ENDPOINT_SETTING = "sdk.endpoint"
        const val DEFAULT_ENDPOINT = "http://127.0.0.1:8080/"
    }
}
