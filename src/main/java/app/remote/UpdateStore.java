package app.remote;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import kotlinx.coroutines.Job;

/**
 * Static LiveData shared across the process.
 */
public final class UpdateStore {
    public static final MutableLiveData updateLiveData = new MutableLiveData<>();
    public Job job;

    /**
     * Runs the request body at once on the calling thread; the answer is delivered later on the
     * main thread.
     */
    public final void load(Context context) {
        new UpdateCheckCoroutine(this, context, null).invoke(null, null);
    }
}
