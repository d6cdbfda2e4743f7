package network;

import com.android.volley.Cache;
import com.android.volley.VolleyError;

/**
 * A parsed response: either a result with its cache entry, or an error.
 */
public final class NetworkResponseWrapper {
    public final Object result;
    public final Cache.Entry cacheEntry;
    public final VolleyError error;
    public boolean intermediate;

    public NetworkResponseWrapper(Object result, Cache.Entry cacheEntry) {
        this.result = result;
        this.cacheEntry = cacheEntry;
        this.error = null;
    }

    public NetworkResponseWrapper(VolleyError error) {
        this.result = null;
        this.cacheEntry = null;
        this.error = error;
    }
}
