/*
 * Keeps the splash screen's progress value and loading state as StateFlows. Each value lives in a
 * mutable flow and is exposed through a ReadonlyStateFlow wrapper. Progress starts at 0 and state
 * starts at SplashState.Loading. setState replaces the state, and startProgress launches a
 * ProgressTicker coroutine in viewModelScope with a ProgressJob bound to this view model.
 */
package com.smile.parkour.games.fragments.splash;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import splash.ProgressJob;
import app.splash.lambdas.SplashState;

import kotlin.jvm.internal.Intrinsics;

import flow.ReadonlyStateFlow;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import progress.ProgressTicker;

/**
 * Состояние экрана прелоадера: прогресс и состояние загрузки.
 * Переживает поворот экрана благодаря ViewModel.
 */
public final class SplashViewModel extends ViewModel {

    // --- Прогресс загрузки. ---

    public final MutableStateFlow<Integer> mProgress = StateFlowKt.MutableStateFlow(0);
    /**
     * Readers get this wrapper, while writes go through mProgress, which is public.
     */
    private final StateFlow<Integer> progress = new ReadonlyStateFlow<>(mProgress);

    public final StateFlow<Integer> getProgress() {
        return progress;
    }

    // --- Состояние загрузки, начинается с Loading. ---

    private final MutableStateFlow<SplashState> mState = StateFlowKt.MutableStateFlow(SplashState.Loading);
    private final StateFlow<SplashState> state = new ReadonlyStateFlow<>(mState);

    public final StateFlow<SplashState> getState() {
        return state;
    }

    public final void setState(SplashState state) {
        // A null state throws here, before the flow changes.
        Intrinsics.checkNotNullParameter(state, "state");
        ((MutableStateFlow) mState).setValue(state);
    }

    /**
     * Запускает обновление прогресса в viewModelScope.
     */
    public final void startProgress() {
        // Each call launches a separate coroutine, and viewModelScope cancels all of them when the
        // view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProgressTicker(5000, 4000, new ProgressJob(this, null), null));
    }
}
