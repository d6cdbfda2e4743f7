package app.remote;

import androidx.lifecycle.MutableLiveData;

import com.smile.parkour.games.remote.model.GameData;

import coroutines.GameRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * Process-wide state shared through static fields, not through instances.
 */
public final class GameStore {
    public static final MutableLiveData gameLiveData = new MutableLiveData<>();
    public static final MutableLiveData gameListLiveData = new MutableLiveData<>();
    public static GameData currentGame;
    public static List gameList = new ArrayList();
    public GameRepository repository;
}
