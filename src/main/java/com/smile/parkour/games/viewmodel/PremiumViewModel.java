/*
 * Exposes the user's subscription status as LiveData, starting at false. Construction calls
 * initPremium, which first connects to billing. The connect callback records the connection and
 * calls initPremium again, which then queries the subscription and publishes the result.
 */
package com.smile.parkour.games.viewmodel;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.smile.parkour.games.general.ParkourApp;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import t3.Billing;

public final class PremiumViewModel extends AndroidViewModel {
    private final Application app;
    /**
     * Set only by the connect callback. It is also false after a failed connect, so the next
     * initPremium call tries to connect again.
     */
    private boolean billingConnected;
    private final MutableLiveData<Boolean> _subStatusLiveData;

    public PremiumViewModel(Application app) {
        super(app);
        Intrinsics.checkNotNullParameter(app, "app");
        this.app = app;
        this._subStatusLiveData = new MutableLiveData<>(Boolean.FALSE);
        initPremium();
    }

    public final LiveData<Boolean> getSubStatusLiveData() {
        return _subStatusLiveData;
    }

    private void sendSubStatus(boolean isActive) {
        // Also writes the global ParkourApp.isPremium, so code outside this view model sees the
        // same status.
        ParkourApp.isPremium = isActive;
        // postValue lets this run from a billing callback on any thread; observers receive the
        // latest value on the main thread.
        _subStatusLiveData.postValue(isActive);
    }

    private void initBillingClient(Context context) {
        Billing.connect(context, connected -> {
            billingConnected = connected;
            // On failure no status is sent, and the LiveData keeps its previous value.
            if (connected) {
                initPremium();
            }
            return Unit.INSTANCE;
        });
    }

    /**
     * Sends the subscription status from billing, connecting to it first when needed.
     */
    public void initPremium() {
        if (!billingConnected) {
            initBillingClient(app);
            return;
        }
        Billing.querySubscription(active -> {
            sendSubStatus(active);
            return Unit.INSTANCE;
        });
    }
}
