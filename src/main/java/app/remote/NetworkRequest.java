/*
 * Describes one HTTP request whose response body is decoded with Gson into a given class, along
 * with the bookkeeping a request queue needs: a sequence number for ordering, a cancel flag, a
 * listener and an optional event log. The listener and cancel state are read and written under a
 * shared lock object, so queue threads and delivery code see consistent values. The queue supplies
 * requestQueue and sequence. finish removes the request from the queue's current set and, when
 * logging is on, records the final marker on the main thread.
 */
package app.remote;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;

import handlers.RequestCallbacks;

import network.AppendHelpers;
import network.EnumNames;
import network.RequestHelpers;
import network.RequestListener;
import network.RequestLog;
import network.RequestQueue;
import network.ResponseDeliveryTask;

import kotlin.jvm.internal.Intrinsics;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public final class NetworkRequest implements Comparable {
    public final RequestLog eventLog;
    public final boolean shouldCache;
    public final Object lock;
    public final DefaultRetryPolicy retryPolicy;
    /**
     * Always null in this class, so getHeaders returns an empty map.
     */
    public final Map headers;
    public final Class responseType;
    public final String url;
    public final Response.ErrorListener errorListener;
    public final Response.Listener responseListener;
    /**
     * Hash of the URL's host only, or 0 for an empty URL or one with no host; describe prints it
     * in hex.
     */
    public final int urlHash;
    public RequestListener listener;
    public boolean canceled;
    public Cache.Entry cacheEntry;
    public RequestQueue requestQueue;
    /**
     * Set by the queue; compareTo unboxes it, so it must be assigned before requests are compared.
     */
    public Integer sequence;

    public NetworkRequest(String url, Class responseType, Response.Listener responseListener, RequestCallbacks errorListener) {
        Intrinsics.checkNotNullParameter(url, "url");
        // The log exists only when RequestLog.enabled is true at construction; addMarker and
        // finish check the same flag before using it.
        this.eventLog = RequestLog.enabled ? new RequestLog() : null;
        int hostHash = 0;
        this.lock = new Object();
        this.shouldCache = true;
        this.canceled = false;
        this.cacheEntry = null;
        this.url = url;
        this.errorListener = errorListener;
        this.retryPolicy = new DefaultRetryPolicy();
        // Only the host part feeds the hash, so two URLs on the same host get the same value.
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            if (uri != null) {
                String host = uri.getHost();
                if (host != null) {
                    hostHash = host.hashCode();
                }
            }
        }
        this.urlHash = hostHash;
        this.responseType = responseType;
        this.headers = null;
        this.responseListener = responseListener;
    }

    public final void addMarker(String marker) {
        if (RequestLog.enabled) {
            long id = Thread.currentThread().getId();
            this.eventLog.add(id, marker);
        }
    }

    public final int compareSequence(Object other) {
        NetworkRequest request = (NetworkRequest) other;
        // Example: a request with sequence 3 sorts before one with 7, because 3 - 7 is negative.
        return this.sequence.intValue() - request.sequence.intValue();
    }

    public final void finish(String marker) {
        RequestQueue requestQueue = this.requestQueue;
        if (requestQueue != null) {
            // The queue's two collections are locked separately while they are touched, and then
            // the queue is told to dispatch.
            synchronized (requestQueue.currentRequests) {
                requestQueue.currentRequests.remove(this);
            }
            synchronized (requestQueue.finishedListeners) {
                Iterator it = requestQueue.finishedListeners.iterator();
                if (it.hasNext()) {
                    RequestHelpers.checkCast(it.next());
                    throw null;
                }
            }
            requestQueue.dispatchEvent();
        }
        if (RequestLog.enabled) {
            long tid = Thread.currentThread().getId();
            // Off the main thread, the final marker and log dump are posted to the main looper
            // through ResponseDeliveryTask, and this call returns without logging.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                new Handler(Looper.getMainLooper()).post(new ResponseDeliveryTask(this, marker, tid, 1));
                return;
            }
            RequestLog requestLog = this.eventLog;
            requestLog.add(tid, marker);
            requestLog.finish(describe());
        }
    }

    @Override
    public final int compareTo(Object object) {
        return compareSequence(object);
    }

    public final Map getHeaders() {
        Map map = this.headers;
        if (map == null) {
            // Falls back to an immutable empty map when no headers were given.
            map = Collections.emptyMap();
            Intrinsics.checkNotNullExpressionValue(map, "super.getHeaders()");
        }
        return map;
    }

    public final boolean isCanceled() {
        // Read under the lock so that a cancel set on another thread is seen.
        synchronized (this.lock) {
            return this.canceled;
        }
    }

    public final void acquireLock() {
        // Enters and leaves the lock with no work; describe calls it before reading fields.
        synchronized (this.lock) {
        }
    }

    public final void notifyFinished() {
        RequestListener requestListener;
        // The listener is copied under the lock and called outside it, so the callback never runs
        // while this request's lock is held.
        synchronized (this.lock) {
            requestListener = this.listener;
        }
        if (requestListener != null) {
            requestListener.onNoUsableResponse(this);
        }
    }

    public final void deliverResponse(Response networkResponse) {
        RequestListener requestListener;
        // Same pattern as notifyFinished: the lock is held only while the listener reference is
        // copied.
        synchronized (this.lock) {
            requestListener = this.listener;
        }
        if (requestListener != null) {
            requestListener.onResponseReceived(this, networkResponse);
        }
    }

    /**
     * A null body is treated as empty. A JSON parse failure comes back as an error response instead
     * of being thrown.
     */
    public final Response parseNetworkResponse(NetworkResponse rawNetworkResponse) {
        Response response;
        VolleyError volleyError;
        try {
            byte[] data = rawNetworkResponse.data;
            if (data == null) {
                data = new byte[0];
            }
            // An unknown or unsupported charset name throws an unchecked exception from
            // Charset.forName, which the catch below does not handle.
            Charset charset = Charset.forName(HttpHeaderParser.parseCharset(rawNetworkResponse.headers));
            Intrinsics.checkNotNullExpressionValue(charset, "forName(HttpHeaderParser\u2026arset(response?.headers))");
            String body = new String(data, charset);
            // Gson maps the body onto responseType; malformed JSON raises a JsonParseException
            // subclass, which becomes the error response.
            Object result = new Gson().fromJson(body, responseType);
            // The cache entry attached to a success result is derived from the raw response's
            // cache headers.
            Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(rawNetworkResponse);
            response = Response.success(result, cacheEntry);
        } catch (JsonParseException e) {
            volleyError = new VolleyError(e);
            response = Response.error(volleyError);
        }
        return response;
    }

    public final void onRetry(int retryCount) {
        // The retry count is not used; only the queue is asked to dispatch.
        RequestQueue queue = this.requestQueue;
        if (queue != null) {
            queue.dispatchEvent();
        }
    }

    public final void setListener(RequestListener listener) {
        synchronized (this.lock) {
            this.listener = listener;
        }
    }

    public final String describe() {
        // Builds text of the form "[ ] <url> 0x<host hash> <name> <sequence>", where the name
        // comes from EnumNames for the fixed index 2.
        StringBuilder sb = new StringBuilder("0x");
        String sb2 = RequestHelpers.appendHex(this.urlHash, sb);
        StringBuilder sb3 = new StringBuilder("[ ] ");
        acquireLock();
        AppendHelpers.appendAll(sb3, this.url, " ", sb2, " ");
        sb3.append(EnumNames.nameOf(2));
        sb3.append(" ");
        sb3.append(this.sequence);
        return sb3.toString();
    }

    @Override
    public final String toString() {
        return describe();
    }
}
