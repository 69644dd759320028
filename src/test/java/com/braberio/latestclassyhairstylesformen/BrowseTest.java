/*
 * Runs the main screen under Robolectric with native graphics and checks how the category dialog,
 * its search box and the menu change the style grid and title. Helpers start the main activity,
 * open the dialog under the DIALOG_CAT tag, and tap a category by its _id position, which is also
 * its place in the dialog's list. StyleListFragment.category is static, so each test resets it
 * afterwards. startMain and grid are also used by the other test classes.
 */
package com.braberio.latestclassyhairstylesformen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Choosing and searching categories, sharing and rating from the main screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BrowseTest {
    private StyleDrawerMainActivity activity;

    @After
    public void forgetCategory() {
        // The static field outlives the test, and a leftover category would change the next test's
        // grid and title.
        StyleListFragment.category = null;
    }

    static StyleDrawerMainActivity startMain() {
        // setup() carries the activity through create, start and resume; idling then runs whatever
        // it posted to the main looper.
        StyleDrawerMainActivity activity = Robolectric.buildActivity(StyleDrawerMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static RecyclerView grid(Activity activity) {
        return activity.findViewById(R.id.CategoryRecycleView);
    }

    private Categories_dialog openCategories() {
        activity = startMain();
        activity.findViewById(R.id.categoryLinearLayout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (Categories_dialog) activity.getSupportFragmentManager().findFragmentByTag("DIALOG_CAT");
    }

    private static RecyclerView categoryList(Categories_dialog dialog) {
        return dialog.getDialog().findViewById(R.id.categoryRecycleVw);
    }

    /** Taps the category at its place in stylecategorydb. */
    private void tapCategory(Categories_dialog dialog, String name) {
        List<StyleCategory> categories = StyleCategoryLab.get(activity).getCategories();
        // Assumes the dialog lists categories in the lab's _id order, so the lab index i is also
        // the adapter position.
        for (int i = 0; i < categories.size(); i++) {
            if (categories.get(i).getName().equals(name)) {
                RecyclerView list = categoryList(dialog);
                list.scrollToPosition(i);
                // Scrolling binds nothing until a layout pass; measuring and laying out at 1000 by
                // 5000 pixels makes the holder at i exist, where findViewHolderForAdapterPosition
                // would otherwise return null.
                list.measure(0, 0);
                list.layout(0, 0, 1000, 5000);
                list.findViewHolderForAdapterPosition(i).itemView.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // A name absent from stylecategorydb fails the test with that name as the message.
        throw new AssertionError(name);
    }

    @Test
    public void choosingACategoryShowsOnlyItsStyles() throws Exception {
        Categories_dialog dialog = openCategories();
        RecyclerView list = categoryList(dialog);
        assertEquals(12, list.getAdapter().getItemCount());
        List<StyleCategory> categories = StyleCategoryLab.get(activity).getCategories();
        View first = list.findViewHolderForAdapterPosition(3).itemView;
        assertEquals("CURLY", ((TextView) first.findViewById(R.id.styleText)).getText().toString());
        // Once Glide has loaded it, the cell's picture has the colour of the drawable named like
        // the category at position 3.
        assertEquals(StartTest.pictureColour(categories.get(3).getName()),
                StartTest.loadedBitmap((ImageView) first.findViewById(R.id.style_picture)).getPixel(0, 0));

        tapCategory(dialog, "curly");
        // The curly category holds 27 of the 208 styles, and the title is its name in capitals.
        assertEquals(27, grid(activity).getAdapter().getItemCount());
        assertEquals("CURLY", activity.getTitle().toString());
        assertTrue(!dialog.isAdded());

        // "beard" is a category for some styles and a description for others.
        tapCategory(openCategories(), "beard");
        assertEquals(102, grid(activity).getAdapter().getItemCount());
    }

    @Test
    public void favouritesAndSavedWithNoStylesToastAndStayOpen() {
        Categories_dialog dialog = openCategories();
        tapCategory(dialog, "favourites");
        // With no flagged style in a fresh database, each tap only shows its toast.
        assertEquals(activity.getString(R.string.no_fav), ShadowToast.getTextOfLatestToast());
        tapCategory(dialog, "saved");
        assertEquals(activity.getString(R.string.no_save), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.getDialog().isShowing());
        assertEquals(208, grid(activity).getAdapter().getItemCount());
    }

    @Test
    public void categoryWithNoStylesFallsBackToAll() {
        activity = startMain();
        StyleListFragment list = (StyleListFragment) activity.getSupportFragmentManager()
                .findFragmentById(android.R.id.content);
        // Delivers the dialog's result straight to the list: request code 1 with buzz_cut, a
        // category that no style matches.
        list.onActivityResult(1, Activity.RESULT_OK,
                new Intent().putExtra(Categories_dialog.EXTRA_CATEGORY, "buzz_cut"));
        assertEquals(208, grid(activity).getAdapter().getItemCount());
        // The fallback also clears the static category, so the next start opens on all styles.
        assertEquals(null, StyleListFragment.category);
        assertEquals("All Styles", activity.getTitle().toString());
    }

    @Test
    public void searchNarrowsCategoriesAndClearEmptiesTheBox() {
        Categories_dialog dialog = openCategories();
        EditText search = dialog.getDialog().findViewById(R.id.searchCategoryTV);
        View clear = dialog.getDialog().findViewById(R.id.clear);
        search.setText("cu");
        // Only one category starts with "cu", and the clear button appears once the box has text.
        assertEquals(1, categoryList(dialog).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, clear.getVisibility());
        search.setText("zz");
        assertEquals(0, categoryList(dialog).getAdapter().getItemCount());

        clear.performClick();
        // The clear button empties the box, hides itself and brings back the full list of 12.
        assertEquals("", search.getText().toString());
        assertEquals(View.GONE, clear.getVisibility());
        assertEquals(12, categoryList(dialog).getAdapter().getItemCount());
    }

    @Test
    public void categorySearchTakesAQuoteAsText() {
        activity = startMain();
        // The quote is bound as an argument, so it is searched as text and finds nothing rather
        // than breaking the SQL.
        assertEquals(0, StyleCategoryLab.get(activity).search_Categories("o'").size());
        // SQLite's LIKE ignores ASCII case, so "HIGH" finds high_top.
        assertEquals("high_top", StyleCategoryLab.get(activity).search_Categories("HIGH").get(0).getName());
    }

    @Test
    public void menuSharesTheAppAndRatesIt() {
        activity = startMain();
        shadowOf(activity).clickMenuItem(R.id.share_app);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the share intent; its text carries the description and the store link
        // for this package.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.contains(activity.getString(R.string.share_description)));
        assertTrue(text.contains("https://play.google.com/store/apps/details?id=" + activity.getPackageName()));

        shadowOf(activity).clickMenuItem(R.id.rate_app);
        assertEquals("market://details?id=" + activity.getPackageName(),
                shadowOf(activity).getNextStartedActivity().getDataString());

        // Every later start fails to resolve, so rating shows the market_app_not_found toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        shadowOf(activity).clickMenuItem(R.id.rate_app);
        assertEquals(activity.getString(R.string.market_app_not_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void highlightTextColoursEachMatchIgnoringAccents() {
        // Matching ignores accents: "fé" in "Café" matches "fe" from 2 to 4, and "fever" gives a
        // second span from 5.
        Spanned text = (Spanned) Categories_dialog.highlightText("fe", "Café fever");
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(2, spans.length);
        assertEquals(2, text.getSpanStart(spans[0]));
        assertEquals(4, text.getSpanEnd(spans[0]));
        assertEquals(5, text.getSpanStart(spans[1]));
        assertEquals(Color.BLUE, spans[0].getForegroundColor());

        // With an empty, null or unmatched query, the same string instance comes back unspanned.
        assertSame("Café", Categories_dialog.highlightText("", "Café"));
        assertSame("Café", Categories_dialog.highlightText(null, "Café"));
        assertSame("Café", Categories_dialog.highlightText("x", "Café"));
    }

    @Test
    public void styleLabFindsFavouritesAndDownloadsByTheirFlags() {
        activity = startMain();
        StyleLab lab = StyleLab.get(activity);
        StyleClass style = lab.getAllStyles().get(5);
        style.setmFavourite("1");
        lab.updateStyle(style);
        assertEquals(style.getId(), lab.getFavouritesStyles().get(0).getId());
        // No style starts flagged, so setting only the favourite flag does not list the style as
        // downloaded.
        assertEquals(0, lab.getDownloadedStyles().size());
        style.setmDownload("1");
        lab.updateStyle(style);
        assertEquals(style.getId(), lab.getDownloadedStyles().get(0).getId());
        assertEquals(1, lab.getFavouritesStyles().size());
    }
}
