/*
 * Runs each NetworkRequest on one daemon worker thread, in the order added. It fetches the URL
 * through Volley's BasicNetwork, lets the request parse the raw answer, and posts a
 * ResponseDeliveryTask to the main looper. add links the request to this queue, records it and
 * numbers it before the worker can see it. Only one request is in flight at a time, because the
 * executor has a single thread.
 */
package network;

import android.os.Handler;
import android.os.Looper;

import com.android.volley.Network;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;

import app.remote.NetworkRequest;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Runs each added request over HTTP on a background thread, parses it there, and delivers the
 * result on the main thread.
 */
public final class RequestQueue {
    /**
     * Locked on itself in add; other code that touches it should lock on the same set.
     */
    public final Set<NetworkRequest> currentRequests = new HashSet<>();
    public final List<Object> finishedListeners = new ArrayList<>();
    /**
     * Starts at 0, so the first added request gets sequence 1.
     */
    private final AtomicInteger sequence = new AtomicInteger();
    private final Network network = new BasicNetwork(new HurlStack());
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A single daemon thread runs requests one after another and does not keep the process alive.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "network-queue");
        thread.setDaemon(true);
        return thread;
    });

    public NetworkRequest add(NetworkRequest request) {
        // Set before the request is handed to the worker, so it is in place when perform runs.
        request.requestQueue = this;
        synchronized (currentRequests) {
            currentRequests.add(request);
        }
        // incrementAndGet numbers requests 1, 2, 3 in add order, even when add is called from
        // several threads.
        request.sequence = sequence.incrementAndGet();
        request.addMarker("add-to-queue");
        executor.execute(() -> perform(request));
        return request;
    }

    private void perform(NetworkRequest request) {
        // A request cancelled before the worker reaches it is finished with no network call and no
        // delivery.
        if (request.isCanceled()) {
            request.finish("network-discard-cancelled");
            return;
        }
        Response response;
        try {
            // This GET StringRequest only carries the URL and retry policy into BasicNetwork. Its
            // null listeners are not called, because the queue never delivers it.
            StringRequest httpRequest = new StringRequest(request.url, null, null);
            httpRequest.setRetryPolicy(request.retryPolicy);
            // Blocks the worker until the HTTP exchange ends, retries included, so a slow request
            // delays the ones behind it.
            NetworkResponse raw = network.performRequest(httpRequest);
            request.addMarker("network-http-complete");
            response = request.parseNetworkResponse(raw);
        } catch (VolleyError e) {
            response = Response.error(e);
        } catch (RuntimeException e) {
            // As Volley's own dispatcher does, an unexpected failure is delivered as an error.
            response = Response.error(new VolleyError(e));
        }
        request.addMarker("network-parse-complete");
        // Kind 0 delivers the response on the main thread, with no follow-up.
        mainHandler.post(new ResponseDeliveryTask(request, response, null, 0));
    }

    /**
     * The worker takes requests as they are added, so there is nothing to wake.
     */
    public void dispatchEvent() {
    }
}
