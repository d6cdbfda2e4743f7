/*
 * Starts the app through AppTest's helpers. It waits until the home page shows text and the
 * on-screen rows have their pictures, then prints the page, the title and the texts, and draws the
 * window into a PNG file.
 */
package com.smile.parkour.games;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.smile.parkour.games.general.MainActivity;
import com.smile.parkour.games.remote.model.GameDataList;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

import androidx.navigation.ActivityKt;
import androidx.recyclerview.widget.RecyclerView;

import app.remote.GameStore;

/**
 * The start command, not a test: starts the app under Robolectric with the stand-ins of stubs/,
 * lets the splash run to its end, prints what the screen shows and writes its picture to
 * target/screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTest {

    @Test
    public void start() throws Exception {
        MainActivity activity = launchToHome();
        waitFor(() -> texts(page(activity).requireView()).size() > 1);
        // The pictures of the rows on screen, where their games have one, are loaded.
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        waitFor(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                // Rows are matched to games by adapter position, not child index, because the
                // first child on screen need not be the first game.
                String picture = ((GameDataList) GameStore.gameLiveData.getValue()).get(list.getChildAdapterPosition(row)).getPictures();
                // A game with an empty picture string has nothing to load and is skipped; every
                // other row waits until its image holds a bitmap drawable.
                if (!picture.isEmpty() && !(((ImageView) row.findViewById(R.id.item_img)).getDrawable() instanceof BitmapDrawable)) {
                    return false;
                }
            }
            return true;
        });
        runFrames(activity);
        System.out.println("Page: " + ActivityKt.findNavController(activity, R.id.nav_host_fragment_activity_main)
                .getCurrentDestination().getLabel());
        System.out.println("Top bar: " + activity.getBinding().appBar.title.getText());
        System.out.println("Screen: " + texts(page(activity).requireView()));
        View decor = activity.getWindow().getDecorView();
        // The window must already be laid out, because Bitmap.createBitmap rejects a width or
        // height of zero.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The target directory must exist or opening the stream fails; the quality of 100 has no
        // effect on PNG, which is lossless.
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/screen.png");
    }
}
