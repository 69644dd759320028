/*
 * Opens the style pager as a user does: it taps the first grid cell of the main screen and builds
 * StylePagerActivity from the intent that tap started. The tests cover the tips dialog and its
 * stored choice, the category title, wrapping of next and previous, and the favourite flag. They
 * also cover saving to Pictures after a rewarded ad or a permission request, and the rate prompt
 * on back. openStyle keeps the main activity and the tapped picture's colour in fields, so tests
 * can compare pages and grid cells with them.
 */
package com.braberio.latestclassyhairstylesformen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The style screen, opened by tapping a style on the main screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StylePagerTest {
    private StyleDrawerMainActivity main;
    private int tappedColour;

    @After
    public void forgetCategory() {
        // Resets the static category that openStyle sets, so it does not carry into the next test.
        StyleListFragment.category = null;
    }

    /** Starts the app in the category, taps the first style of the grid and opens what it asks for. */
    private StylePagerActivity openStyle(String category) throws Exception {
        // Set before the main screen starts, so its grid opens in this category.
        StyleListFragment.category = category;
        main = BrowseTest.startMain();
        View item = BrowseTest.grid(main).getChildAt(0);
        tappedColour = StartTest.loadedBitmap((ImageView) item.findViewById(R.id.style_picture)).getPixel(0, 0);
        // The tap makes the main activity start StylePagerActivity; Robolectric only records the
        // intent, so the test builds the activity from it.
        item.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(StylePagerActivity.class.getName(), intent.getComponent().getClassName());
        StylePagerActivity pager = Robolectric.buildActivity(StylePagerActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return pager;
    }

    private static ViewPager viewPager(StylePagerActivity activity) {
        return activity.findViewById(R.id.style_view_pager);
    }

    private static View page(StylePagerActivity activity) {
        ViewPager pager = viewPager(activity);
        // Takes the adapter's fragment for the current item and its view, so clicks land on the
        // page being shown.
        return ((Fragment) pager.getAdapter().instantiateItem(pager, pager.getCurrentItem())).getView();
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(View page, int id) {
        click(page.findViewById(id));
    }

    /** Lets the rewarded ad finish loading. */
    private static void loadAd() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static void closeTips(StylePagerActivity activity, boolean showAgain) {
        DialogFragment tips = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog_tips");
        ((CheckBox) tips.getDialog().findViewById(R.id.App_tips_checkbox)).setChecked(showAgain);
        click(((android.app.AlertDialog) tips.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    private static boolean showsText(View view, String text) {
        // Searches the view tree depth first for a TextView with exactly this text, to find a
        // message shown inside the content view.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void tappingAStyleOpensItInItsCategoryWithTipsOnce() throws Exception {
        StylePagerActivity activity = openStyle("curly");
        assertEquals("CURLY", activity.getSupportActionBar().getTitle());
        // The pager holds the category's 27 styles, and its page shows the tapped style's picture
        // within the rounding nearColour allows.
        assertEquals(27, viewPager(activity).getAdapter().getCount());
        ImageView picture = page(activity).findViewById(R.id.style_picture);
        assertTrue(StartTest.nearColour(tappedColour, StartTest.loadedBitmap(picture).getPixel(0, 0)));

        closeTips(activity, false);
        assertFalse(MyPreferences.showAppTips(activity));
        StylePagerActivity again = openStyle(null);
        // The stored false keeps the tips dialog from being added on later opens.
        assertNull(again.getSupportFragmentManager().findFragmentByTag("dialog_tips"));
        assertEquals("All Styles", again.getSupportActionBar().getTitle());
    }

    @Test
    public void checkedTipsShowAgainOnTheNextOpen() throws Exception {
        closeTips(openStyle(null), true);
        assertNotNull(openStyle(null).getSupportFragmentManager().findFragmentByTag("dialog_tips"));
    }

    @Test
    public void titleNamesEachKindOfCategory() {
        assertEquals("All Styles", StylePagerActivity.categoryTitle(null));
        assertEquals("All Styles", StylePagerActivity.categoryTitle("all"));
        assertEquals("Favourite Styles", StylePagerActivity.categoryTitle("favourites"));
        // Underscores become spaces and letters become capitals: "high_top" gives "HIGH TOP".
        assertEquals("HIGH TOP", StylePagerActivity.categoryTitle("high_top"));
    }

    @Test
    public void nextAndPreviousWrapAtBothEnds() throws Exception {
        StylePagerActivity activity = openStyle("afro");
        ViewPager pager = viewPager(activity);
        pager.setCurrentItem(0);
        click(page(activity), R.id.style_next);
        assertEquals(1, pager.getCurrentItem());
        // The afro category has 9 styles at positions 0 to 8; next from 8 wraps to 0, and previous
        // from 0 wraps back to 8.
        pager.setCurrentItem(8);
        click(page(activity), R.id.style_next);
        assertEquals(0, pager.getCurrentItem());
        click(page(activity), R.id.style_previous);
        assertEquals(8, pager.getCurrentItem());
    }

    @Test
    public void favouriteButtonTogglesTheFlagAndTheGridMarker() throws Exception {
        StylePagerActivity activity = openStyle(null);
        click(page(activity), R.id.style_favourite);
        List<StyleClass> favourites = StyleLab.get(activity).getFavouritesStyles();
        assertEquals(1, favourites.size());
        assertEquals("1", favourites.get(0).getmFavourite());
        // The flagged style is the one tapped, matched by its drawable's colour.
        assertEquals(tappedColour, StartTest.pictureColour(favourites.get(0).getmName()));

        StyleListFragment.category = "favourites";
        main = BrowseTest.startMain();
        assertEquals(1, BrowseTest.grid(main).getAdapter().getItemCount());
        // A second main screen in favourites shows the one flagged style with its styleText marker
        // visible.
        assertEquals(View.VISIBLE, BrowseTest.grid(main).getChildAt(0).findViewById(R.id.styleText).getVisibility());

        // The pager's page is still live, so a second click clears the flag again.
        click(page(activity), R.id.style_favourite);
        assertEquals(0, StyleLab.get(activity).getFavouritesStyles().size());
    }

    @Test
    public void saveWritesTheJpegAfterTheRewardAndListsItAsSaved() throws Exception {
        StylePagerActivity activity = openStyle(null);
        // Granting first skips the explanation dialog, which the next test shows.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        loadAd();
        click(page(activity), R.id.style_save);

        List<StyleClass> saved = StyleLab.get(activity).getDownloadedStyles();
        assertEquals(1, saved.size());
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                activity.getString(R.string.app_name) + " App/Style-" + saved.get(0).getId() + ".jpg");
        byte[] bytes = Files.readAllBytes(file.toPath());
        // FF D8 is the JPEG start-of-image marker, so the bitmap was written as JPEG.
        assertArrayEquals(new byte[]{(byte) 0xFF, (byte) 0xD8}, new byte[]{bytes[0], bytes[1]});
        assertEquals(activity.getString(R.string.saved_gallery), ShadowToast.getTextOfLatestToast());
        assertEquals(tappedColour, StartTest.pictureColour(saved.get(0).getmName()));

        // The ad shown is used up; saving before the next one loads fails.
        file.delete();
        click(page(activity), R.id.style_save);
        // No file reappears, and the download_failed text is found in the content view rather than
        // in a toast.
        assertFalse(file.exists());
        assertTrue(showsText(activity.findViewById(android.R.id.content), activity.getString(R.string.download_failed)));
    }

    @Test
    public void saveWithoutPermissionExplainsAndAsksForIt() throws Exception {
        StylePagerActivity activity = openStyle(null);
        click(page(activity), R.id.style_save);
        // Without the permission, the first save shows an explanation dialog instead of saving.
        AlertDialog explanation = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(explanation.isShowing());
        click(explanation.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Nothing is saved while the permission is still being asked for.
        assertEquals(0, StyleLab.get(activity).getDownloadedStyles().size());

        loadAd();
        // Request code 1 with a grant, after the ad has loaded, completes the save that the first
        // click began.
        activity.onRequestPermissionsResult(1, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(1, StyleLab.get(activity).getDownloadedStyles().size());
    }

    /** Presses back on freshly opened style screens until one shows the rate prompt. */
    private AlertDialog pressBackUntilRatePrompt(StylePagerActivity[] opened) throws Exception {
        // Even at one prompt in ten backs, all 60 tries miss with a chance of 0.9^60, about 0.002.
        for (int i = 0; i < 60; i++) {
            // The one-element array hands the activity out, so the caller can check it after
            // pressing a button.
            opened[0] = openStyle(null);
            Dialog before = ShadowDialog.getLatestDialog();
            opened[0].onBackPressed();
            // A new latest dialog means this back showed the rate prompt, which must keep the
            // screen open; any other back must finish it.
            if (ShadowDialog.getLatestDialog() != before) {
                assertFalse(opened[0].isFinishing());
                return (AlertDialog) ShadowDialog.getLatestDialog();
            }
            assertTrue(opened[0].isFinishing());
        }
        throw new AssertionError("no rate prompt");
    }

    @Test
    public void backWhileUnratedSometimesAsksForARating() throws Exception {
        StylePagerActivity activity = openStyle(null);
        int shown = ShadowDialog.getShownDialogs().size();
        for (int i = 0; i < 300; i++) {
            activity.onBackPressed();
        }
        int prompts = ShadowDialog.getShownDialogs().size() - shown;
        // Between 30 and 90 prompts in 300 backs means more than 10% and under 30%, so the prompt
        // comes by chance on some backs only.
        assertTrue(prompts + " prompts in 300", prompts > 30 && prompts < 90);

        StylePagerActivity[] opened = new StylePagerActivity[1];
        click(pressBackUntilRatePrompt(opened).getButton(DialogInterface.BUTTON_NEGATIVE));
        // The negative button closes the screen without rating.
        assertTrue(opened[0].isFinishing());

        shadowOf(activity.getApplication()).checkActivities(true);
        click(pressBackUntilRatePrompt(opened).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(activity.getString(R.string.market_app_not_found), ShadowToast.getTextOfLatestToast());
        // The positive button tries the store, shows market_app_not_found because starts fail, and
        // still records the app as rated.
        assertFalse(MyPreferences.AppNotRated(activity));
    }

    @Test
    public void backWhenRatedClosesTheScreen() throws Exception {
        StylePagerActivity activity = openStyle(null);
        MyPreferences.setAppRated(activity, false);
        int shown = ShadowDialog.getShownDialogs().size();
        for (int i = 0; i < 30; i++) {
            activity.onBackPressed();
        }
        // Once rated, no back shows a dialog, and the screen is finishing.
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        assertTrue(activity.isFinishing());
    }
}
