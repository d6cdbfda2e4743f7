/*
 * Lists the games marked with a star and opens the page of a chosen game. The constructor gives
 * BindingFragment its inflater and builds a TrafficController for this fragment. onViewCreated
 * takes the current list from GameStore.gameLiveData and keeps the starred entries. It then puts
 * them in an AddonsAdapter on the RecyclerView and starts collecting AdUrlConfig.adUrlFlow.
 */
package com.smile.parkour.games.fragments.userlikes;

import traffic.TrafficController;

import android.os.Bundle;
import android.view.View;

import app.ads.AdManager;

import app.lambdas.games.SwitchLambda;

import app.remote.AdUrlConfig;
import app.remote.GameStore;

import likes.AdUrlCollector;
import likes.FragmentCallback;
import likes.TrafficSource;
import likes.UserLikesInflater;

import com.smile.parkour.games.BindingFragment;
import com.smile.parkour.games.databinding.UserLikesFragmentBinding;
import com.smile.parkour.games.fragments.home.AddonsAdapter;
import com.smile.parkour.games.remote.model.GameData;
import com.smile.parkour.games.remote.model.GameDataList;

import kotlin.jvm.internal.Intrinsics;

import utils.Utils;

/**
 * Фрагмент "Мои лайки": показывает игры, добавленные в избранное.
 */
public final class UserLikesFragment extends BindingFragment<UserLikesFragmentBinding> {

    public final TrafficController traffic;

    public UserLikesFragment() {
        super(UserLikesInflater.INSTANCE);
        traffic = new TrafficController(this, TrafficSource.INSTANCE, new FragmentCallback(this, 1));
    }

    // Клик на игру из списка "Мои лайки":
    // запоминаем выбранную игру и переходим к её странице.
    public final void openGamePage(GameData game) {
        // currentGame is static and shared; it is set before runWithAdDelay is called, so whatever
        // runs after the delay already sees this game.
        GameStore.currentGame = game;
        AdManager.runWithAdDelay(requireActivity(), new SwitchLambda(this, 2));
    }

    // После открытия фрагмента заполняем список играми со звездой и подписываемся на adUrlFlow.
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        GameDataList list = new GameDataList();
        // The list is read once per view creation, so later changes to gameLiveData do not reach
        // it, and a null value leaves it empty.
        GameDataList games = (GameDataList) GameStore.gameLiveData.getValue();
        if (games != null) {
            for (GameData g : games) {
                if (g.getStar()) {
                    list.add(g);
                }
            }
        }
        // With no starred games, the hint keeps the visibility the layout gives it.
        if (!list.isEmpty()) {
            getBinding().emptyListHint.setVisibility(View.GONE);
        }
        getBinding().recyclerView.setAdapter(new AddonsAdapter(list, new FragmentCallback(this, 0)));
        Utils.collect(this, AdUrlConfig.adUrlFlow, new AdUrlCollector(this, null));
    }
}
