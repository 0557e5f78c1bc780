package com.learn.language;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.garmedor.learnhindi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start (README): the app in its host, Robolectric. Creates LearnApplication from the manifest, launches
 * SplashActivity1, follows the activities it starts to MainActivity, prints what that screen shows and writes
 * target/main-screen.png. `mvn test` leaves it out; the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    static Activity launchToMain() throws Exception {
        Activity screen = Robolectric.buildActivity(SplashActivity1.class).setup().windowFocusChanged(true).get();
        while (!(screen instanceof MainActivity)) {
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(screen).getNextStartedActivity();
            if (next == null) throw new IllegalStateException(screen.getClass().getSimpleName() + " started nothing");
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
        }
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    /** The title of every category in the home grid, scrolled through from the first to the last. */
    static List<String> categoryTitles(Activity main) {
        RecyclerView grid = main.findViewById(R.id.recycleView);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < grid.getAdapter().getItemCount(); i++) {
            grid.scrollToPosition(i);
            Ui.idle();
            titles.add(Ui.text(grid.findViewHolderForAdapterPosition(i).itemView, R.id.tvTitle));
        }
        grid.scrollToPosition(0);
        Ui.idle();
        return titles;
    }

    @Test
    public void start() throws Exception {
        Activity main = launchToMain();
        System.out.println("Screen: " + main.getTitle());
        for (String title : categoryTitles(main)) {
            System.out.println("  category: " + title);
        }
        View root = main.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/main-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the screen: " + png.getAbsolutePath());
    }
}
