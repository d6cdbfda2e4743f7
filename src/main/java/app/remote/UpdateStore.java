package app.remote;

import androidx.lifecycle.MutableLiveData;

import coroutines.GameRepository;

/**
 * Static LiveData shared across the process.
 */
public final class UpdateStore {
    public static final MutableLiveData updateLiveData = new MutableLiveData<>();
    public GameRepository repository;
}
