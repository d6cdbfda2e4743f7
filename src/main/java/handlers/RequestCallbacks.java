/*
 * One class serves as both success and error listener. onResponse posts the result to
 * UpdateStore.updateLiveData whatever the kind, while onErrorResponse branches on kind.
 */
package handlers;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.smile.parkour.games.remote.model.UpdateData;

import app.remote.UpdateStore;

/**
 * Callbacks of the update check and the game list, chosen by kind: 7 posts the update answer;
 * as error listeners, 6 (the game list) ignores the error and 8 (the update check) posts that no
 * update is needed.
 */
public final class RequestCallbacks implements Response.Listener<Object>, Response.ErrorListener {
    public final int kind;

    public RequestCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public void onResponse(Object result) {
        // result must be an UpdateData, or this cast throws; postValue hands it to observers on
        // the main thread.
        UpdateStore.updateLiveData.postValue((UpdateData) result);
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Any kind other than 6 posts UpdateData(true, null). ChangeCallback reads that as up to
        // date, so no update dialog follows.
        if (kind != 6) {
            UpdateStore.updateLiveData.postValue(new UpdateData(true, null));
        }
    }
}
