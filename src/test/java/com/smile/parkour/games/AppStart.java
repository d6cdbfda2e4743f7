package com.smile.parkour.games;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.smile.parkour.games.general.MainActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.io.OutputStream;

import androidx.navigation.ActivityKt;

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
        waitFor(() -> texts(activity.getBinding().getRoot()).size() > 1);
        runFrames(activity);
        System.out.println("Page: " + ActivityKt.findNavController(activity, R.id.nav_host_fragment_activity_main)
                .getCurrentDestination().getLabel());
        System.out.println("Top bar: " + activity.getBinding().appBar.title.getText());
        System.out.println("Screen: " + texts(page(activity).requireView()));
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: target/screen.png");
    }
}
