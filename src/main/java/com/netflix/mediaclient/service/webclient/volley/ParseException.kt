package com.netflix.mediaclient.service.webclient.volley

import com.netflix.android.volley.VolleyError

/** A response that could not be read. */
class ParseException(message: String?) : VolleyError(message)
