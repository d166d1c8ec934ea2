/*
 * Stand-in for the video cache library's HttpProxyCacheServer (com.danikula.videocache), which no
 * registry serves: only the members that getProxy calls. It keeps the cache cap it was built with;
 * nothing in the project asks it for a proxied address.
 */
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {
    public final long maxCacheSize;

    private HttpProxyCacheServer(long maxCacheSize) {
        this.maxCacheSize = maxCacheSize;
    }

    public static final class Builder {
        private long maxCacheSize;

        public Builder(Context context) {
        }

        public Builder maxCacheSize(long maxSize) {
            this.maxCacheSize = maxSize;
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer(maxCacheSize);
        }
    }
}
