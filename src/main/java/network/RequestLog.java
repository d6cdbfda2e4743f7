/*
 * Collects markers, each prefixed with its thread ID in parentheses, and logs them as one debug
 * line under the Volley tag.
 */
package network;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Markers of one request's life, written to the log when it finishes. Off unless enabled.
 */
public final class RequestLog {
    /**
     * Set once, when the class loads, from the Volley tag's log level.
     */
    public static boolean enabled = Log.isLoggable("Volley", Log.VERBOSE);

    private final List<String> markers = new ArrayList<>();

    public synchronized void add(long threadId, String marker) {
        markers.add("(" + threadId + ") " + marker);
    }

    public synchronized void finish(String header) {
        // For example, the marker add-to-queue from thread 5 prints as "header [(5)
        // add-to-queue]".
        Log.d("Volley", header + " " + markers);
    }
}
