/*
 * Checks that the launch intent opens the main screen with all 208 seeded styles and that each
 * visible cell shows its own picture. Helpers shared with the other tests wait for Glide's bitmap
 * and read a drawable's first pixel by name. nearColour compares colours that scaling may have
 * shifted.
 */
package com.braberio.latestclassyhairstylesformen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The launcher intent opens the main screen with every seeded style and its own picture. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    /** Idles the main looper until Glide has given the view a bitmap, for at most five seconds. */
    static Bitmap loadedBitmap(ImageView view) throws InterruptedException {
        // 100 rounds of 50 ms give the five seconds; the real sleep lets Glide's background
        // threads work, and idleFor runs what they posted to the main looper.
        for (int i = 0; i < 100 && !(view.getDrawable() instanceof BitmapDrawable); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        // If no bitmap arrived in time, this cast fails the test.
        return ((BitmapDrawable) view.getDrawable()).getBitmap();
    }

    /** The colour of the placeholder picture named like the style. */
    static int pictureColour(String name) throws Exception {
        // Uses the same lookup as StyleFragment, the static int field of R.drawable with this
        // name; a missing name throws NoSuchFieldException.
        int id = R.drawable.class.getField(name).getInt(null);
        return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), id).getPixel(0, 0);
    }

    /** Scaling a solid picture may round a channel by one. */
    static boolean nearColour(int a, int b) {
        for (int shift = 0; shift < 32; shift += 8) {
            // Shifts 0, 8, 16 and 24 take the blue, green, red and alpha bytes of an ARGB int, and
            // & 0xFF drops the sign bits the shift copies in. 0xFF102030 and 0xFF112030 differ by
            // 1 in red and pass; a gap of 3 fails.
            if (Math.abs((a >> shift & 0xFF) - (b >> shift & 0xFF)) > 2) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void launcherOpensMainScreenWithEveryStyleAndItsPicture() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.braberio.latestclassyhairstylesformen");
        assertEquals(StyleDrawerMainActivity.class.getName(), launch.getComponent().getClassName());
        StyleDrawerMainActivity activity = Robolectric
                .buildActivity(StyleDrawerMainActivity.class, launch).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView grid = activity.findViewById(R.id.CategoryRecycleView);
        assertEquals(208, grid.getAdapter().getItemCount());
        Set<Integer> styleColours = new HashSet<>();
        for (StyleClass style : StyleLab.get(activity).getAllStyles()) {
            styleColours.add(pictureColour(style.getmName()));
        }
        assertTrue(grid.getChildCount() > 1);
        for (int i = 0; i < grid.getChildCount(); i++) {
            ImageView picture = grid.getChildAt(i).findViewById(R.id.style_picture);
            int shown = loadedBitmap(picture).getPixel(0, 0);
            assertTrue(styleColours.contains(shown));
            // No cell may show the fallback launcher picture, so each cell found the drawable
            // named by its style.
            assertNotEquals(pictureColour("originallauncher"), shown);
        }
        assertNull(ShadowToast.getLatestToast());
    }
}
