/*
 * Each call builds a separate RequestQueue with its own worker thread.
 */
package queue;

import android.content.Context;

import network.RequestQueue;

/**
 * Makes a new request queue, ready to take requests.
 */
public final class RequestQueueFactory {
    private RequestQueueFactory() {
    }

    public static RequestQueue create(Context context) {
        return new RequestQueue();
    }
}
