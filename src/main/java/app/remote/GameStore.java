package app.remote;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.smile.parkour.games.remote.model.GameData;

import kotlinx.coroutines.Job;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide state shared through static fields, not through instances.
 */
public final class GameStore {
    public static final MutableLiveData gameLiveData = new MutableLiveData<>();
    public static final MutableLiveData gameListLiveData = new MutableLiveData<>();
    public static GameData currentGame;
    public static List likedIds = new ArrayList();
    public Job job;

    /**
     * Runs the request body at once on the calling thread; the answer is delivered later on the
     * main thread.
     */
    public final void load(Context context) {
        new GameListFetchCoroutine(this, context, null).invoke(null, null);
    }
}
