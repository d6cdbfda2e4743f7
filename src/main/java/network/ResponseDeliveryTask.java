/*
 * A Runnable posted to the main looper. For kind 0, the request must have a responseListener,
 * while errorListener may be null, in which case errors are dropped. After a final response, the
 * request is finished with "done" before any follow-up runs.
 */
package network;

import com.android.volley.Response;

import app.remote.NetworkRequest;

/**
 * Main-thread work for a request. Kind 0 delivers a response, with an optional follow-up; kind 1
 * writes a finish marker posted from another thread.
 */
public final class ResponseDeliveryTask implements Runnable {
    private final NetworkRequest request;
    private final Object payload;
    private final Object holder;
    private final int kind;

    public ResponseDeliveryTask(NetworkRequest request, Object payload, Object holder, int kind) {
        this.request = request;
        this.payload = payload;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            // For kind 1, holder carries the thread ID as a Long and payload carries the marker
            // text. The marker joins the log before the log is written under the request's
            // description.
            long threadId = (Long) holder;
            request.eventLog.add(threadId, (String) payload);
            request.eventLog.finish(request.describe());
            return;
        }
        request.acquireLock();
        Response response = (Response) payload;
        if (response.error == null) {
            // A response with no error counts as success, so its result goes to the response
            // listener even when it is null.
            request.responseListener.onResponse(response.result);
        } else if (request.errorListener != null) {
            request.errorListener.onErrorResponse(response.error);
        }
        // An intermediate response only adds a marker and leaves the request open.
        if (response.intermediate) {
            request.addMarker("intermediate-response");
        } else {
            request.finish("done");
        }
        // holder must be a Runnable or null here; it runs after delivery and finishing.
        Runnable followUp = (Runnable) holder;
        if (followUp != null) {
            followUp.run();
        }
    }
}
