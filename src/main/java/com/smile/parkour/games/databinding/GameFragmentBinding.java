/*
 * View binding for the game screen, rooted in a NestedScrollView. bind looks for six required
 * children in a fixed order: banner_container, description, game_image, play_btn, title and
 * user_like_btn. It builds the binding only when all are found, and otherwise throws a
 * NullPointerException naming the first one absent. Each lookup is nested inside the previous
 * one's success, so later ids are not searched once one fails.
 */
package com.smile.parkour.games.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.smile.parkour.games.R;

public final class GameFragmentBinding implements ViewBinding {
    @NonNull
    public final FrameLayout bannerContainer;
    @NonNull
    public final TextView description;
    @NonNull
    public final ImageView gameImage;
    @NonNull
    public final Button playBtn;
    @NonNull
    public final TextView title;
    @NonNull
    public final ImageView userLikeBtn;
    /**
     * The scroll view that inflate returns and getRoot hands out.
     */
    @NonNull
    private final NestedScrollView rootView;

    private GameFragmentBinding(@NonNull NestedScrollView rootView,
            @NonNull FrameLayout bannerContainer, @NonNull TextView description,
            @NonNull ImageView gameImage, @NonNull Button playBtn, @NonNull TextView title,
            @NonNull ImageView userLikeBtn) {
        this.rootView = rootView;
        this.bannerContainer = bannerContainer;
        this.description = description;
        this.gameImage = gameImage;
        this.playBtn = playBtn;
        this.title = title;
        this.userLikeBtn = userLikeBtn;
    }

    @NonNull
    public NestedScrollView getRoot() {
        return this.rootView;
    }

    @NonNull
    public static GameFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GameFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent only supplies layout params, and adding happens below when asked. That
        // path needs a non-null parent.
        View root = inflater.inflate(R.layout.game_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static GameFragmentBinding bind(@NonNull View rootView) {
        // i always holds the id being searched. For example, with banner_container, description
        // and game_image present but play_btn missing, i holds play_btn when the chain falls
        // through, and the message names it.
        int i = R.id.banner_container;
        // ViewBindings.findChildViewById searches below the root, not the root itself.
        FrameLayout bannerContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.banner_container);
        if (bannerContainer != null) {
            i = R.id.description;
            TextView description = (TextView) ViewBindings.findChildViewById(rootView, R.id.description);
            if (description != null) {
                i = R.id.game_image;
                ImageView gameImage = (ImageView) ViewBindings.findChildViewById(rootView, R.id.game_image);
                if (gameImage != null) {
                    i = R.id.play_btn;
                    Button playBtn = (Button) ViewBindings.findChildViewById(rootView, R.id.play_btn);
                    if (playBtn != null) {
                        i = R.id.title;
                        TextView title = (TextView) ViewBindings.findChildViewById(rootView, R.id.title);
                        if (title != null) {
                            i = R.id.user_like_btn;
                            ImageView userLikeBtn = (ImageView) ViewBindings.findChildViewById(rootView, R.id.user_like_btn);
                            if (userLikeBtn != null) {
                                // The root is cast to NestedScrollView last, after every lookup
                                // has succeeded.
                                return new GameFragmentBinding((NestedScrollView) rootView,
                                        bannerContainer, description, gameImage, playBtn, title,
                                        userLikeBtn);
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed lookup, naming the id held in i.
        throw new NullPointerException("Missing required view with ID: ".concat(
                rootView.getResources().getResourceName(i)));
    }
}
