package com.netflix.mediaclient.service.webclient.volley

import com.netflix.android.volley.VolleyError
import com.netflix.mediaclient.StatusCode

/**
 * A request's failure with the status that it maps to; the GraphQL engine hands it on inside an IOException.
 */
class StatusCodeError(val statusCode: StatusCode, message: String?) : VolleyError(message)
