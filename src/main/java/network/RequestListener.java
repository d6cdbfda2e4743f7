/*
 * A callback pair for a request's outcome: one method receives the response, the other reports
 * that there is none.
 */
package network;

import com.android.volley.Response;

import app.remote.NetworkRequest;

/**
 * Told when a request got a response, or finished without a usable one.
 */
public interface RequestListener {
    void onResponseReceived(NetworkRequest request, Response response);

    void onNoUsableResponse(NetworkRequest request);
}
