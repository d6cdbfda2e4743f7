/*
 * Shows the detail page for the game held in GameStore.currentGame. onViewCreated fills the title,
 * image, description, star icon and play button through configView, then loads a banner ad. The
 * play and star buttons go through the static click handlers to AdManager.runWithAdDelay, each
 * passing an action built from this fragment and the game. openGame hands the game's URL to
 * whatever app can view it. changeLike keeps the game's star flag, the shared GameStore.likedIds
 * list and the stored "user_likes" JSON in step.
 */
package com.smile.parkour.games.fragments.game;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.smile.parkour.games.R;
import com.smile.parkour.games.databinding.GameFragmentBinding;
import com.smile.parkour.games.general.ParkourApp;
import com.smile.parkour.games.remote.model.GameData;

import app.remote.GameStore;

import app.ads.AdManager;

import gameactions.GameClickListener;
import app.lambdas.games.GameFragmentActionLambda;
import app.lambdas.games.IgnoreBooleanLambda;
import app.lambdas.games.SwitchLambda;

import com.squareup.picasso.Picasso;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.io.StringWriter;
import java.util.List;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.stream.JsonWriter;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class GameFragment extends Fragment {
    /**
     * The binding is created on the first getValue and then cached by the Lazy for the life of
     * this fragment instance, so every getBinding call returns the same binding object.
     */
    private final Lazy binding = LazyKt.lazy(new SwitchLambda(this, 0));

    // Entry points used by the click listeners set in configView.
    public static void handleLikeClick(GameFragment fragment, GameData game, View view) {
        onLikeClicked(fragment, game, view);
    }

    public static void handlePlayClick(GameFragment fragment, GameData game, View view) {
        onPlayClicked(fragment, game, view);
    }

    /**
     * Any failure to start the view intent is caught, for example when no installed app handles
     * the URL. The toast only shows while the fragment is visible, because requireContext would
     * throw once the fragment is detached.
     */
    public final void openGame(GameData game) {
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(game.getUrl())));
        } catch (Exception e) {
            if (isVisible()) {
                Toast.makeText(requireContext(), getString(R.string.error_no_app), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Flips the star flag and its icon, toggles the game id in GameStore.likedIds, and stores the
     * whole list as JSON under "user_likes".
     */
    public final void changeLike(GameData game) {
        // The flag is inverted first so that the icon chosen below matches the new state, not the
        // old one.
        boolean star = !game.getStar();
        game.setStar(star);
        this.getBinding().userLikeBtn.setImageResource(star ? R.drawable.ic_star : R.drawable.ic_star_outline);
        SharedPreferences appPreferences = ParkourApp.appPreferences;
        if(appPreferences == null) {
            // This helper throws, so the throw null after it never runs; callers get an exception
            // whenever ParkourApp.appPreferences has not been set.
            Intrinsics.throwUninitializedPropertyAccessException("appPreferences");
            throw null;
        }
        long gameId = game.getId();
        // Boxing with Long.valueOf makes remove match the id value through remove(Object) rather
        // than treat it as a list index. For example, with likedIds [3, 7], toggling 7 leaves [3],
        // and toggling 5 gives [3, 7, 5].
        if(GameStore.likedIds.contains(gameId)) GameStore.likedIds.remove(Long.valueOf(gameId));
        else GameStore.likedIds.add(Long.valueOf(gameId));
        SharedPreferences.Editor edit = appPreferences.edit();
        Gson jsonMapper = new Gson();
        List<Long> likedIds = GameStore.likedIds;
        String jsonStr = "";
        if(likedIds == null) {
            StringWriter stringWriter = new StringWriter();
            try {
                JsonWriter jsonWriter = jsonMapper.newJsonWriter(stringWriter);
                jsonMapper.toJson(JsonNull.INSTANCE, jsonWriter);
                jsonStr = stringWriter.toString();
            } catch(IOException e) {
                throw new JsonIOException(e);
            }
        } else {
            StringWriter stringWriter2 = new StringWriter();
            try {
                JsonWriter jsonWriter = jsonMapper.newJsonWriter(stringWriter2);
                // Gson writes the list as a JSON array of numbers using its runtime class, so [3,
                // 7] is stored as the string "[3,7]".
                jsonMapper.toJson(likedIds, likedIds.getClass(), jsonWriter);
                jsonStr = stringWriter2.toString();
            } catch(IOException e) {
                throw new JsonIOException(e);
            }
        }
        edit.putString("user_likes", jsonStr);
        // apply queues the write in the background and returns at once, so a read straight
        // afterwards from the same preferences object already sees the new value.
        edit.apply();
    }

    private final GameFragmentBinding getBinding() {
        return (GameFragmentBinding) this.binding.getValue();
    }

    private final void configView(GameData game) {
        this.getBinding().title.setText(game.getTitle());
        // An empty picture path is skipped because Picasso rejects an empty path; the image view
        // then keeps whatever the layout shows.
        if(game.getPictures().length() > 0)
            Picasso.get().load(game.getPictures()).into(this.getBinding().gameImage);
        this.getBinding().userLikeBtn.setImageResource(game.getStar() ? R.drawable.ic_star : R.drawable.ic_star_outline);
        this.getBinding().description.setText(game.getDescription());
        int colorInt = 0;
        // Premium and free games differ only in the button label and its tint color; both take the
        // same click path.
        if(game.getPremium()) {
            this.getBinding().playBtn.setText(R.string.premium);
            colorInt = ResourcesCompat.getColor(this.getResources(), R.color.premium_color, null);
        } else {
            this.getBinding().playBtn.setText(R.string.free);
            colorInt = ResourcesCompat.getColor(this.getResources(), R.color.free_color, null);
        }
        this.getBinding().playBtn.setBackgroundTintList(ColorStateList.valueOf(colorInt));
        // The last argument picks the action: 0 for the play button and 1 for the star button,
        // matching handlePlayClick and handleLikeClick.
        this.getBinding().playBtn.setOnClickListener(new GameClickListener(this, game, 0));
        this.getBinding().userLikeBtn.setOnClickListener(new GameClickListener(this, game, 1));
    }

    private static final void onPlayClicked(GameFragment fragment, GameData game, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(game, "$game");
        FragmentActivity activity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // requireActivity throws if the fragment is no longer attached when the click arrives, so
        // the ad-delayed action only starts from an attached fragment.
        AdManager.runWithAdDelay(activity, new GameFragmentActionLambda(fragment, game, 0));
    }

    private static final void onLikeClicked(GameFragment fragment, GameData game, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(game, "$game");
        FragmentActivity activity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        AdManager.runWithAdDelay(activity, new GameFragmentActionLambda(fragment, game, 1));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The inflater argument is not used; the root comes from the cached binding, so a
        // recreated view gets back the same root view object.
        NestedScrollView root = this.getBinding().getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "binding.root");
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        GameData currentGame = GameStore.currentGame;
        // With no current game the views keep their layout defaults and no click listeners are
        // set.
        if(currentGame != null) this.configView(currentGame);
        FragmentActivity activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        FrameLayout bannerContainer = this.getBinding().bannerContainer;
        Intrinsics.checkNotNullExpressionValue(bannerContainer, "binding.bannerContainer");
        // The banner callback is a no-op, so this screen does not react to whether the banner
        // loaded.
        AdManager.loadBanner(activity, bannerContainer, IgnoreBooleanLambda.NO_OP);
    }
}
