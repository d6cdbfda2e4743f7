/*
 * Feeds a RecyclerView with the games of a GameDataList, one row per game, showing the title,
 * picture, a premium or free button and a star icon. Tapping either the row or its button calls
 * the single callback given to the constructor with that row's game. updateItemList swaps in a
 * whole new list and reports every old row removed and every new row inserted.
 */
package com.smile.parkour.games.fragments.home;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.smile.parkour.games.R;
import com.smile.parkour.games.databinding.RecyclerItemBinding;
import com.smile.parkour.games.remote.model.GameData;
import com.smile.parkour.games.remote.model.GameDataList;

import homeactions.AddonClickListener;

import com.squareup.picasso.Picasso;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

public final class AddonsAdapter extends RecyclerView.Adapter<AddonsAdapter.ViewHolder> {
    /**
     * The callback receives the GameData of the clicked row; whatever it returns is ignored.
     */
    private final Function1 onClickCallback;
    /**
     * The list is not copied, so changes made through the caller's reference show up here, but the
     * RecyclerView is not told about them.
     */
    private GameDataList games;

    public AddonsAdapter(GameDataList list, Function1 onClickCallback) {
        super();
        Intrinsics.checkNotNullParameter(list, "games");
        Intrinsics.checkNotNullParameter(onClickCallback, "onClickCallback");
        this.games = list;
        this.onClickCallback = onClickCallback;
    }

    // Entry points used by the click listeners set in bindHolder.
    public static void handleItemButtonClick(AddonsAdapter adapter, GameData game, View view) {
        onItemButtonClicked(adapter, game, view);
    }

    public static void handleItemClick(AddonsAdapter adapter, GameData game, View view) {
        onItemClicked(adapter, game, view);
    }

    /**
     * The button and the row click both pass the game straight to the same callback, so the two
     * behave the same.
     */
    private static final void onItemButtonClicked(AddonsAdapter adapter, GameData game, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(game, "$game");
        adapter.onClickCallback.invoke(game);
    }

    private static final void onItemClicked(AddonsAdapter adapter, GameData game, View view) {
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        Intrinsics.checkNotNullParameter(game, "$game");
        adapter.onClickCallback.invoke(game);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        RecyclerItemBinding binding = holder.getBinding();
        // The position comes from the RecyclerView and lies between 0 and getItemCount() minus 1.
        GameData game = this.games.get(position);
        Intrinsics.checkNotNullExpressionValue(game, "games[position]");
        this.bindHolder(binding, game);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        Intrinsics.checkNotNullExpressionValue(layoutInflater, "from(parent.context)");
        // The attachToParent argument is false because the RecyclerView adds the row view itself.
        RecyclerItemBinding binding = RecyclerItemBinding.inflate(layoutInflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
        return new ViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return this.games.size();
    }

    /**
     * The old size is read before the swap because the old rows are reported removed.
     */
    public final void updateItemList(GameDataList newList) {
        Intrinsics.checkNotNullParameter(newList, "newGames");
        // For example, with 10 old items and a new list of 15, rows 0 to 9 are removed and 15 rows
        // are inserted from 0.
        int size = this.games.size();
        this.games = newList;
        // The notifications come after the swap so that getItemCount already returns the new size
        // when the RecyclerView asks for it.
        this.notifyItemRangeRemoved(0, size);
        this.notifyItemRangeInserted(0, newList.size());
    }

    private final void bindHolder(RecyclerItemBinding binding, GameData game) {
        Context context = binding.getRoot().getContext();
        binding.itemTitle.setText(game.getTitle());

        // Listeners are set again on every bind, so a recycled row always holds the game it
        // currently shows and not the one it showed before.
        binding.itemBtn.setOnClickListener(new AddonClickListener(this, game, 0));

        binding.getRoot().setOnClickListener(new AddonClickListener(this, game, 1));

        // An empty picture path skips the Picasso load, which leaves a recycled row showing the
        // previous game's image.
        if(game.getPictures().length() > 0)
            Picasso.get().load(game.getPictures()).into(binding.itemImg);

        int colorInt = 0;
        // The color is read through the row's context, and the label and tint are set on every
        // bind, so recycled rows never keep the other state.
        if(game.getPremium()) {
            binding.itemBtn.setText(R.string.premium);
            colorInt = ResourcesCompat.getColor(context.getResources(), R.color.premium_color, null);
        } else {
            binding.itemBtn.setText(R.string.free);
            colorInt = ResourcesCompat.getColor(context.getResources(), R.color.free_color, null);
        }
        binding.itemBtn.setBackgroundTintList(ColorStateList.valueOf(colorInt));

        // Both branches set an icon, so a recycled row never keeps a stale star.
        if(game.getStar()) binding.favIcon.setImageResource(R.drawable.ic_star);
        else binding.favIcon.setImageResource(R.drawable.ic_star_outline);

    }
    /**
     * Holds the row binding so that onBindViewHolder can reach the row's views without looking
     * them up.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        private final RecyclerItemBinding binding;

        public ViewHolder(RecyclerItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final RecyclerItemBinding getBinding() {
            return this.binding;
        }
    }
}
