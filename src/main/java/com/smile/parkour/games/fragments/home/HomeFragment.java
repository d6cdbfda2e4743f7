/*
 * Home screen that lists the games published by GameStore.gameLiveData through an AddonsAdapter,
 * with a banner ad and a traffic panel. The visibility of the traffic views is driven by two
 * combined flows built in the constructor from adsOpened and AdUrlConfig.adUrlFlow, and collected
 * in onViewCreated. Tapping a game either opens its page after the ad delay or, when
 * AppSession.rateUsPending is set, shows the rate dialog instead.
 */
package com.smile.parkour.games.fragments.home;

import traffic.TrafficController;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.viewbinding.ViewBinding;

import com.smile.parkour.games.BindingFragment;
import com.smile.parkour.games.databinding.BannerTrafficBinding;
import com.smile.parkour.games.databinding.HomeFragmentBinding;
import com.smile.parkour.games.databinding.RateUsDialogBinding;
import com.smile.parkour.games.general.ParkourApp;
import com.smile.parkour.games.remote.model.GameData;
import com.smile.parkour.games.remote.model.GameDataList;

import app.remote.AdUrlConfig;
import app.remote.GameStore;

import app.ads.AdManager;
import app.ads.ActionLambda;

import app.lambdas.games.SwitchLambda;

import app.lambdas.home.BooleanOrReference;
import app.lambdas.home.HomeFragmentCallbackLambda;
import app.lambdas.home.HomeFragmentInflateReference;
import app.lambdas.home.ObserverFunctionAdapter;
import app.lambdas.home.TrafficBindingProperty;
import homeactions.TrafficOpenedLambda;
import app.lambdas.home.ViewVisibilityProperty;
import app.lambdas.home.HomeFragmentSetReference;

import kotlin.reflect.KMutableProperty0;

import kotlin.jvm.internal.Intrinsics;

import common.AppSession;

import flow.ReadonlyStateFlow;
import flows.CombinedStateFlow;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import utils.Utils;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import dialogs.CloseDialogListener;

import rating.RateDialogListener;

public final class HomeFragment extends BindingFragment<HomeFragmentBinding> {
    private final TrafficController traffic;
    public final MutableStateFlow adsOpened;
    private final Flow trafficOpened;
    private final Flow bannerRootOpened;

    public HomeFragment() throws Exception {
        // The base class inflates HomeFragmentBinding through this reference; getBinding is then
        // valid between view creation and destruction.
        super(HomeFragmentInflateReference.INFLATE_REF);
        this.traffic = new TrafficController(this, TrafficBindingProperty.TRAFFIC_REF, new HomeFragmentCallbackLambda(this, 2));
        // The flag starts false and is reset to false each time loadBanner runs.
        MutableStateFlow adsOpened = StateFlowKt.MutableStateFlow(Boolean.FALSE);
        this.adsOpened = adsOpened;
        ReadonlyStateFlow adUrlFlow = AdUrlConfig.adUrlFlow;
        TrafficOpenedLambda trafficCombiner = new TrafficOpenedLambda(3, null);
        // This flow is rebuilt neither on view recreation nor when the URL changes; it
        // re-evaluates whenever adsOpened or adUrlFlow emits.
        this.trafficOpened = new CombinedStateFlow(adsOpened, adUrlFlow, trafficCombiner);
        // bannerRootOpened is true when either adsOpened or trafficOpened is true, so it can be
        // true only while at least one of them is.
        this.bannerRootOpened = new CombinedStateFlow(adsOpened, this.trafficOpened, BooleanOrReference.OR_REF);
    }

    // Combines both flags for bannerRootOpened.
    public static final Object orFlags(boolean first, boolean second, Continuation continuation) {
        // Uses non-short-circuit OR on two already computed booleans; for example, false and true
        // give true.
        return first | second;
    }

    private final void loadBanner() {
        // Clearing the flag before the new load makes both combined flows re-evaluate with
        // adsOpened false until the banner callback reports again.
        this.adsOpened.setValue(Boolean.FALSE);
        FragmentActivity activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        FrameLayout bannerContainer = this.getBinding().bannerContainer;
        Intrinsics.checkNotNullExpressionValue(bannerContainer, "binding.bannerContainer");
        AdManager.loadBanner(activity, bannerContainer, new HomeFragmentCallbackLambda(this, 0));
    }

    public final void onBannerClick() {
        FragmentActivity activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // Reads the latest URL directly from the flow's source at click time, not a value captured
        // when the view was built.
        String adUrl = (String)AdUrlConfig.adUrlFlow.source.getValue();
        Utils.tryOpen(activity, adUrl);
    }

    /**
     * Applies the visibility and ignores the continuation. It always returns Unit.INSTANCE.
     */
    public static final Object setTrafficRootVisible(KMutableProperty0 target, boolean visible, Continuation continuation) {
        Boolean value = visible;
        ((ViewVisibilityProperty) target).set(value);
        return Unit.INSTANCE;
    }

    /**
     * Same as setTrafficRootVisible; the two exist so that each collector has its own target.
     */
    public static final Object setTrafficVisible(KMutableProperty0 target, boolean visible, Continuation continuation) {
        Boolean value = visible;
        ((ViewVisibilityProperty) target).set(value);
        return Unit.INSTANCE;
    }

    public final void openGamePage(GameData game) {
        Activity activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        SharedPreferences appPreferences = ParkourApp.appPreferences;
        // The preference check runs before either branch, so both opening a game and showing the
        // dialog fail when preferences are missing.
        if(appPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("appPreferences");
            throw null;
        }
        // On the usual path the chosen game is stored in GameStore.currentGame before the delayed
        // action runs, which is where GameFragment reads it in onViewCreated.
        if(!AppSession.rateUsPending) {
            GameStore.currentGame = game;
            FragmentActivity fragmentActivity = this.requireActivity();
            Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity()");
            AdManager.runWithAdDelay(fragmentActivity, new SwitchLambda(this, 1));
            return;
        }
        // The flag is cleared before the dialog is built, so this tap only shows the dialog and
        // the next tap on a game takes the normal path.
        AppSession.rateUsPending = false;
        RateUsDialogBinding inflate = RateUsDialogBinding.inflate(activity.getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(activity.layoutInflater)");
        Dialog dialog = new AlertDialog.Builder(activity).setView(inflate.getRoot()).create();

        // Both dialog buttons receive the dialog and the preferences, so each can dismiss it and
        // write its choice.
        inflate.closeBtn.setOnClickListener(new CloseDialogListener(2, dialog, appPreferences));
        inflate.rateBtn.setOnClickListener(new RateDialogListener(inflate, dialog, activity, appPreferences, 0));
        dialog.show();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        GameDataList games = new GameDataList();
        // The adapter starts empty; rows appear only once the LiveData delivers a list to the
        // observer below.
        AddonsAdapter adapter = new AddonsAdapter(games, new HomeFragmentCallbackLambda(this, 1));
        LiveData gameLiveData = GameStore.gameLiveData;
        LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
        ActionLambda updateAction = new ActionLambda(adapter, 1);
        // Observing with the view lifecycle owner stops updates when the view is destroyed, so a
        // recreated view registers a fresh observer instead of stacking them.
        gameLiveData.observe(viewLifecycleOwner, new ObserverFunctionAdapter(updateAction, 0));
        this.getBinding().recyclerView.setAdapter(adapter);
        this.loadBanner();
        Flow trafficOpened = this.trafficOpened;
        TrafficController traffic = this.traffic;
        ViewBinding binding = traffic.binding;
        // Throws if the traffic controller has no binding yet, so this must run after that binding
        // exists.
        Intrinsics.checkNotNull(binding);
        ConstraintLayout trafficRoot = ((BannerTrafficBinding)binding).getRoot();
        Intrinsics.checkNotNullExpressionValue(trafficRoot, "traffic.binding.root");
        // Each trafficOpened value shows or hides the traffic panel root, and collection is tied
        // to this fragment through Utils.collect.
        Utils.collect(this, trafficOpened, new HomeFragmentSetReference(new ViewVisibilityProperty(trafficRoot, 0), 0));
        Flow bannerRootOpened = this.bannerRootOpened;
        FrameLayout trafficView = this.getBinding().traffic;
        Intrinsics.checkNotNullExpressionValue(trafficView, "binding.traffic");
        // The outer traffic container follows bannerRootOpened, so it stays visible while the ads
        // flag alone is true even if the inner panel is hidden.
        Utils.collect(this, bannerRootOpened, new HomeFragmentSetReference(new ViewVisibilityProperty(trafficView, 1), 1));
    }
}
