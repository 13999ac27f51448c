package com.netflix.imageloader

import android.content.Context

/** The SDK screens' image source, one per application; [NetworkImage] loads each image it is handed. */
class ImageRepository private constructor(val context: Context) {
    companion object {
        @Volatile
        private var instance: ImageRepository? = null

        fun getInstance(context: Context): ImageRepository =
            instance ?: synchronized(this) {
                instance ?: ImageRepository(context.applicationContext).also { instance = it }
            }
    }
}
