/*
 * An androidx.startup initializer with no dependencies that logs the given context through
 * NetflixSdkInitializer's decoder and returns a new ActionListener built from that context.
 */
package com.netflix.games.internal

import android.content.Context
import androidx.startup.Initializer
import app.session2.ActionListener
import com.netflix.mediaclient.Log

public class TestParamsInitializer : Initializer<ActionListener> {
    public override fun create(context: Context): ActionListener =
        (NetflixSdkInitializer.decodeSdkString("") + context + ')').let { msg ->
            Log.d(NetflixSdkInitializer.decodeSdkString(""), msg)
            ActionListener(context)
    }

    public override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    public companion object
}
