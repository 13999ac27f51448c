package com.netflix.mediaclient.service.webclient.volley

import com.netflix.android.volley.VolleyError

/** A response whose text names why it failed; `VolleyErrorMapper` reads the reason from the message. */
class ParsingException(message: String?) : VolleyError(message)
