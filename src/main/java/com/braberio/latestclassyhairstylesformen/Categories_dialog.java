/*
 * A dialog fragment listing style categories from StyleCategoryLab in a two-column staggered grid,
 * with a search box that re-queries the lab on each text change and swaps the adapter's data. Each
 * row shows an image found by turning the category name into a drawable field name, falling back
 * to the launcher icon. Tapping a row passes the category name to the target fragment through
 * onActivityResult and cancels the dialog. The favourites and saved categories are sent only when
 * StyleLab has entries for them. onCreateDialog must run before setList, because setList uses the
 * RecyclerView found there; onResume provides that order.
 */
package com.braberio.latestclassyhairstylesformen;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.text.Normalizer;
import java.util.List;

public class Categories_dialog extends DialogFragment {

    /**
     * Only ever cleared to null in setList, when the first category fetch comes back empty.
     */
    String style_category;
    /**
     * Each onCreateDialog and setList call overwrites these fields.
     */
    private CategoryAdapter mAdapter;
    private RecyclerView.LayoutManager mLayoutManager;
    String search;
    String searchStr = "";
    private RecyclerView mRecyclerView;
    private EditText mSearchET;
    ImageView clear;
    /**
     * The key under which sendResult puts the chosen category name in the result Intent.
     */
    public static final String EXTRA_CATEGORY =
            "com.braberio.latesttrendingafricanstylesformen.dialog_categories_extra_category";

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume and installs a fresh adapter holding the full category list, which
        // replaces any filtered list even though the search box keeps its text.
        setList();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        super.onCreateDialog(savedInstanceState);

        View v = LayoutInflater.from(getActivity())
                .inflate(R.layout.dialog_categories, null);

        mRecyclerView = v.findViewById(R.id.categoryRecycleVw);
        mSearchET = v.findViewById(R.id.searchCategoryTV);
        clear = v.findViewById(R.id.clear);

        clear.setColorFilter(getResources().getColor(android.R.color.holo_red_dark));

        clear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text fires onTextChanged, which runs an empty search and hides this
                // icon too.
                mSearchET.setText("");
                clear.setVisibility(View.GONE);
            }
        });

        mSearchET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is shown only while the box holds text.
                if(s.toString().isEmpty())
                {
                    clear.setVisibility(View.GONE);
                }
                else
                    clear.setVisibility(View.VISIBLE);

                search = s.toString();
                searchStr = s.toString();

                // Each keystroke queries the lab again; the full text so far is the search term,
                // not just the typed character.
                StyleCategoryLab categoryLab = StyleCategoryLab.get(getContext());
                List<StyleCategory> categories = categoryLab.search_Categories(search);
                //Do autocomplete
                if (mAdapter == null) {
                    // The adapter is null here only if text changes before the first setList call
                    // has run.
                    mAdapter = new CategoryAdapter(categories);
                    mRecyclerView.setAdapter(mAdapter);
                } else {
                    mAdapter.setCategories(categories);
                    mAdapter.notifyDataSetChanged();
                }
            }
            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        return new AlertDialog.Builder(getActivity())
                .setView(v)
                .setNegativeButton(R.string.back,
                        new DialogInterface.OnClickListener() {
                            // No action needed; the dialog closes itself after the button is
                            // clicked.
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        })
                .setTitle(R.string.select_category)
                .create();

    }

    /**
     * Rebuilds the layout manager and the adapter from the lab's full category list. It
     * dereferences mRecyclerView, so it must not be called before onCreateDialog.
     */
    public void setList()
    {
        StyleCategoryLab styleCategoryLab = StyleCategoryLab.get(getContext());
        List<StyleCategory> categories = styleCategoryLab.getCategories();

        // Two columns, scrolling vertically.
        mLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        mRecyclerView.setLayoutManager(mLayoutManager);

        mAdapter = new CategoryAdapter(categories);

        // On an empty result the list is fetched one more time and style_category is cleared; if
        // that fetch is also empty, the adapter stays empty.
        if (mAdapter.getItemCount() < 1) {
            categories = styleCategoryLab.getCategories();
            mAdapter = new CategoryAdapter(categories);

            style_category = null;
        }
        mRecyclerView.setAdapter(mAdapter);



        mAdapter.notifyDataSetChanged();
    }
    @Override
    public void onDismiss(DialogInterface dialog)
    {
        super.onDismiss(dialog);
    }

    class CategoryAdapter extends RecyclerView.Adapter<CategoryHolder> {

        List<StyleCategory> mCategories;
        /**
         * The list is kept by reference, so setCategories must be followed by
         * notifyDataSetChanged, as onTextChanged does.
         */
        public CategoryAdapter(List<StyleCategory> categories) {mCategories = categories;}

        public void setCategories(List<StyleCategory> mCategories) {
            this.mCategories = mCategories;
        }

        @Override
        public CategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
            return new CategoryHolder(layoutInflater, parent);
        }

        @Override
        public void onBindViewHolder(CategoryHolder holder, int position) {

            StyleCategory mStyleCategory = mCategories.get(position);

            holder.bind(mStyleCategory);
        }

        @Override
        public int getItemCount() {
            return mCategories.size();
        }
    }

    private class CategoryHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView mStyleView;
        TextView mStyleText;
        StyleCategory mStyleCategory;

        public CategoryHolder(LayoutInflater inflater, ViewGroup parent) {
            super(inflater.inflate(R.layout.category_list_item_style, parent, false));

            mStyleText = itemView.findViewById(R.id.styleText);
            mStyleView = itemView.findViewById(R.id.style_picture);

            itemView.setOnClickListener(this);

        }

        public void bind(StyleCategory styleCategory) {

            mStyleCategory = styleCategory;

            try {
                // Turns a category name into a drawable field name, e.g. "Short Hair" becomes
                // "shorthair", then reads that static field of R.drawable by reflection.
                String itemName = mStyleCategory.getName().replace(" ", "").toLowerCase();
                int resId = R.drawable.class.getField(itemName).getInt(null);

                Glide.with(getContext())
                        .load(resId)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(mStyleView);

            } catch (Exception e) {

                // Any exception, such as no field of that name, falls back to the launcher icon.
                Glide.with(getContext())
                        .load(R.mipmap.ic_launcher)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .into(mStyleView);

            }
            // Underscores become spaces and the label is shown in upper case, e.g. "short_hair"
            // shows as "SHORT HAIR".
            String category = mStyleCategory.getName().replace("_", " ");
            mStyleText.setText( category.toUpperCase());

            // Any name containing "all", in any case, gets the all-styles label in place of its
            // own name.
            if(this.mStyleCategory.getName().toLowerCase().contains("all"))
            {
                mStyleText.setText(getString(R.string.all_styles).toUpperCase());
            }
        }

        @Override
        public void onClick(View view)
        {
            StyleLab styleLab = StyleLab.get(getActivity());

            // For favourites and saved categories, an empty list in StyleLab shows a toast and
            // keeps the dialog open; otherwise the name is sent.
            if (mStyleCategory.getName().toLowerCase().contains("favourites")) {
                if (styleLab.getFavouritesStyles().size() < 1) {
                    Toast.makeText(getContext(), getString(R.string.no_fav), Toast.LENGTH_SHORT).show();
                } else {
                    sendResult(Activity.RESULT_OK, mStyleCategory.getName());
                }

            } else if (mStyleCategory.getName().toLowerCase().contains(getResources().getString(R.string.saved_category))) {
                if (styleLab.getDownloadedStyles().size() < 1) {
                    Toast.makeText(getContext(), getString(R.string.no_save), Toast.LENGTH_SHORT).show();
                } else {
                    sendResult(Activity.RESULT_OK, mStyleCategory.getName());
                }
            } else {

                sendResult(Activity.RESULT_OK, mStyleCategory.getName());
            }
        }


    }

    /**
     * Only RESULT_OK is delivered; any other code returns without sending anything or closing the
     * dialog.
     */
    private void sendResult(int resultCode, String category) {
        if (resultCode != Activity.RESULT_OK) { return;}

        Intent i = new Intent();
        i.putExtra(EXTRA_CATEGORY, category);

        // The caller must have set a target fragment, since the result is delivered straight to
        // its onActivityResult with the stored request code.
        getTargetFragment()
                .onActivityResult(getTargetRequestCode(), resultCode,i);

        // The dialog is cancelled only after the target has received the result.
        getDialog().cancel();
    }


    /**
     * Returns the original text with each match of search coloured blue, or the original text
     * unchanged when search is null, empty or not found. Matching is done on an accent-free,
     * lower-cased copy, so search must already be in that form. For example, "cafe" against "Café
     * Style" normalises the text to "cafe style" and colours characters 0 to 4, which is "Café".
     */
    public static CharSequence highlightText(String search, String originalText) {
        // ignore case and accents
        // the same thing should have been done for the search text
        if (search == null || search.equalsIgnoreCase("")) {
            return originalText;
        }
        // NFD splits accented letters into a base letter plus combining marks, and the regex then
        // removes those marks.
        String normalizedText = Normalizer.normalize(originalText, Normalizer.Form.NFD)
                .replaceAll("\\p{InCombiningDiacriticalMarks}+", "").toLowerCase(); //force it into lowercase

        int start = normalizedText.indexOf(search);

        if (start < 0) {
            // not found, nothing to to
            return originalText;
        } else {
            // highlight each appearance in the original text
            // while searching in normalized text
            Spannable highlighted = new SpannableString(originalText);

            while (start >= 0) {
                // Clamped because the normalised copy can differ in length from the original, and
                // a span must stay inside the original text.
                int spanStart = Math.min(start, originalText.length());
                int spanEnd = Math.min(start + search.length(), originalText.length());

                highlighted.setSpan(new ForegroundColorSpan(Color.BLUE),
                        spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

                // The search resumes at the end of the last match, so matches do not overlap.
                start = normalizedText.indexOf(search, spanEnd);
            }

            return highlighted;
        }
    }
}
