package com.brirera.main;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * Starts the app as Android's launcher would, against the news server replacement with its sample
 * data, prints what the main screen shows and saves it as target/main-screen.png. Run it with
 * mvn test -Dtest=Start; the normal test run leaves it out.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start extends NewsServerTest {

    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launcher).setup().get();
        ListView lvNews = activity.findViewById(R.id.lvNews);
        ImageButton ibAdvertisement = activity.findViewById(R.id.ibAdvertisement);
        // Waits for the first page and the ad image, so the saved screen shows both.
        waitFor(() -> lvNews.getCount() >= 10 && ibAdvertisement.getDrawable() != null);
        // lets Picasso's fade-in end before the screen is drawn
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        System.out.println("Slider:");
        for (int i = 0; i < slides(activity).getCount(); i++) {
            // trim drops the newline that ends each description.
            System.out.println("  " + slides(activity).getSliderView(i).getDescription().trim());
        }
        System.out.println("List:");
        for (String row : rows(lvNews)) {
            System.out.println("  " + row);
        }
        System.out.println("Ad shown: " + (activity.findViewById(R.id.llAd).getVisibility() == View.VISIBLE));

        // Draws the whole window, action bar included. NATIVE graphics mode makes the bitmap hold
        // real pixels.
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and target must already exist, or opening
        // the file throws.
        try (FileOutputStream png = new FileOutputStream("target/main-screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("Screen saved to target/main-screen.png");
    }
}
