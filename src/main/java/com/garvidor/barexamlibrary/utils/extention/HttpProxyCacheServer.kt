/*
 * Builds a new proxy cache server for video on each call, with its disk cache capped at that size.
 */
package com.garvidor.barexamlibrary.utils.extention

import android.content.Context
import com.danikula.videocache.HttpProxyCacheServer

fun getProxy(context: Context): HttpProxyCacheServer {
    return HttpProxyCacheServer.Builder(context)
        .maxCacheSize((1024 * 1024 * 1024).toLong()) // 1 GB for cache
        .build()
}
