/*
 * Shows hairstyle pictures for the current category in a shuffled two-column staggered grid, with
 * a banner ad and share and rate menu items. Each onResume loads the ad and calls setList, which
 * picks a list from StyleLab by matching the static category string and falls back to all styles
 * when the pick is empty. Tapping the category bar opens Categories_dialog targeted at this
 * fragment; its OK result reaches onActivityResult, which stores the category, tells the host and
 * rebuilds the list. The host activity must implement Callbacks, since onAttach casts to it and
 * taps and category changes are reported there.
 */
package com.braberio.latestclassyhairstylesformen;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.safedk.android.utils.Logger;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

public class StyleListFragment extends Fragment implements MaxAdViewAdListener {
    /**
     * Request code the dialog result carries back into onActivityResult; only this code, with an
     * OK result, changes the category.
     */
    private static final int  DIALOG_CAT_REQUESTCODE = 1;

    /**
     * Found in onCreateView, so loadAd in onResume relies on the view existing; onDestroyView
     * stops its refresh and destroys it.
     */
    private MaxAdView adViewBanner;
    // RecycleViews require Layout Managers to display data (Linear, Grid or WaterFall)
    private RecyclerView.LayoutManager mLayoutManager;
    /**
     * Set in onAttach and cleared in onDetach, so setList and item clicks, which call it, must run
     * while attached.
     */
    private Callbacks mMyCallbacks;

    /**
     * Static, so the chosen category is shared by every instance and outlives this one; null means
     * every style.
     */
    public static String category;
    RecyclerView mRecyclerView;
    String searchString = "";
    LinearLayout viewCategories;
    StyleAdapter mMyAdapter;


// region Callback Interfaces
    public interface Callbacks {
        void onStyleSelected(StyleClass myStyles,String categoryList);
        void onStyleCategoryChanged(String category);

    }
// endregion

    private void loadAd() {
        adViewBanner.setListener(this);
        adViewBanner.loadAd();
        // Runs on every resume, so refresh restarts each time the fragment returns; onDestroyView
        // is where it stops.
        adViewBanner.startAutoRefresh();
    }

    @Override
    public void onDestroyView() {
        // Guards against a banner view that was not found in the layout.
        if (adViewBanner != null) {
            adViewBanner.stopAutoRefresh();
            adViewBanner.destroy();
        }

        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException when the host activity does not implement Callbacks.
        mMyCallbacks = (Callbacks) context;
    }

    /**
     * Swaps the list inside the current adapter without reshuffling; mMyAdapter exists only after
     * setList has run, so calling this earlier throws NullPointerException.
     */
    public void changeAdapter(List<StyleClass> styleClass){
        // a method to change the adapter
        mMyAdapter.setStyles(styleClass);
        mMyAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared because the instance is retained across configuration changes and must not hold
        // the old activity; the new one arrives through onAttach.
        mMyCallbacks = null;
    }

// region Life Cycle Methods
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setHasOptionsMenu(true); // to add menu item
        setRetainInstance(true);// to keep the Fragment instance across configuration changes
    }
// endregion

// region OptionsMenu Methods
    @Override
    public void onCreateOptionsMenu(android.view.Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.style_list_fragment, menu);
    }
// endregion

// region Create View Method
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_style_list,container,false);

        mRecyclerView = view.findViewById(R.id.CategoryRecycleView);

        viewCategories = view.findViewById(R.id.categoryLinearLayout);

        viewCategories.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // when the category view is clicked pop up a dialog
                FragmentManager fm = getActivity().getSupportFragmentManager();
                Categories_dialog dialog = new Categories_dialog();
                // The target fragment and request code route the dialog's result back to
                // onActivityResult here.
                dialog.setTargetFragment(StyleListFragment.this,DIALOG_CAT_REQUESTCODE);
                dialog.show(fm,"DIALOG_CAT");
            }
        });

        adViewBanner=view.findViewById(R.id.ad_view_banner);

        return view;

    }
// end region

// region OptionsMenu selection
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch(item.getItemId()){

            case R.id.share_app:
                try {
                    Intent i = new Intent(android.content.Intent.ACTION_SEND);
                    i.setType("text/plain");
                    // Message is the app name plus " App", a blank line, the description, another
                    // blank line, then the store link for this package.
                    String shareBody =getString(R.string.app_name)+ " App\n\n"+getString(R.string.share_description);
                    shareBody = shareBody + "\n\nhttps://play.google.com/store/apps/details?id="
                            +getActivity().getPackageName();
                    i.putExtra(android.content.Intent.EXTRA_TEXT, shareBody);
                    i.putExtra(android.content.Intent.EXTRA_SUBJECT,getString(R.string.app_name));
                    // Wrapped in a chooser so the user picks the sharing app; if nothing can be
                    // started the catch shows a toast.
                    startActivitySafely(this, Intent.createChooser(i,getString(R.string.share_via)));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getActivity(),getString(R.string.market_app_not_found),
                            Toast.LENGTH_SHORT).show();
                }

                return true;

            case R.id.rate_app:

                // The market scheme asks a store app for this package's details page; with no app
                // to handle it, startActivity throws ActivityNotFoundException and the catch shows
                // a toast.
                final String url = "market://details?id="+getActivity().getPackageName();
                final Uri uri = Uri.parse(url);
                final Intent i = new Intent(Intent.ACTION_VIEW,uri);
                try {
                    startActivitySafely(this,i);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(getActivity(),getString(R.string.market_app_not_found),
                            Toast.LENGTH_SHORT).show();
                }
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    public void setList(){
        StyleLab myGalleryLab =  StyleLab.get(getActivity());
        List<StyleClass> allStyles=null;
        // Checks run in this order and use substring tests on lower case, so a category containing
        // "all" anywhere selects every style before the favourites or saved tests are tried.
        if (category == null || category.toLowerCase().contains("all")) {
            // Show Gallery
            allStyles= myGalleryLab.getAllStyles();
        } else if (category.toLowerCase().contains(getString(R.string.favourites).toLowerCase())){
            // filter List according to Favourite
            allStyles= myGalleryLab.getFavouritesStyles();
        }else if(category.toLowerCase().contains(getResources().getString(R.string.saved_category))){
            // filter List according to saved
            allStyles= myGalleryLab.getDownloadedStyles();
        }else {
            // filter list according to category chosen, with underscores and in lower case
            allStyles = myGalleryLab.getCategoryDescriptionStyles(category.replace(" ","_").toLowerCase());

        }


        // Assign LayoutManager
        mLayoutManager = new StaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        // A fresh two-column vertical layout manager is built on each call and replaces the
        // previous one.
        mRecyclerView.setLayoutManager(mLayoutManager);

        // Shuffles the list StyleLab returned in place, so the order changes on every resume.
        Collections.shuffle(allStyles);
        mMyAdapter = new StyleAdapter(allStyles);
        // Fallback for an empty pick: show all styles, reset category to null so later resumes
        // also show all, and tell the host the title is now the "all" string.
        if(mMyAdapter.getItemCount()<1){
            // if category list is empty show all
            allStyles=myGalleryLab.getAllStyles();
            Collections.shuffle(allStyles);
            mMyAdapter = new StyleAdapter(allStyles);
            category=null;
            mMyCallbacks.onStyleCategoryChanged(getString(R.string.all));
        }
        mRecyclerView.setAdapter(mMyAdapter);

        mMyAdapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadAd();
        // Rebuilding here picks up favourites or downloads changed while the fragment was hidden.
        setList();

    }

    // End region
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled dialog leaves the current category and list untouched.
        if (resultCode != Activity.RESULT_OK){return;}

        if(requestCode == DIALOG_CAT_REQUESTCODE) {
            // Assumes the dialog always sends an intent with an OK result; a null one would throw
            // here.
            category = data.getStringExtra(Categories_dialog.EXTRA_CATEGORY);

            mMyCallbacks.onStyleCategoryChanged(category);
            setList();
        }
    }

    public static void startActivitySafely(StyleListFragment fragment,
                                           Intent intent) {
        // A null intent is ignored; an intent no app can handle throws ActivityNotFoundException
        // to the caller's catch.
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/braberio/latestclassyhairstylesformen/StyleListFragment;->startActivity(Landroid/content/Intent;)V");
        if(intent == null){
            return;
        }
        fragment.startActivity(intent);
    }

    // A way to set the View Holder and Adapter for a recycler view
// region StyleAdapter subclass
    private class StyleAdapter extends RecyclerView.Adapter<StyleHolder>{

        /**
         * Holds the list reference it was given, the same list setList shuffled.
         */
        List<StyleClass> mStyles;

        public StyleAdapter( List<StyleClass> styles){
            mStyles= styles;
        }
        public void setStyles(List<StyleClass> styles){
            mStyles=styles;
        }

        @Override
        public StyleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater= LayoutInflater.from(getActivity());
            return new StyleHolder(inflater,parent);
        }


        @Override
        public void onBindViewHolder(StyleHolder holder, int position) {
            //  bind Style to Holder
            StyleClass styleClass= mStyles.get(position);
            holder.bind(styleClass);
        }

        @Override
        public int getItemCount() {

            return mStyles.size();

        }
    }

// endregion

// region Style Holder subclass
    private class StyleHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener{
        StyleClass mStyle;
        ImageView mStyleView;
        ImageView mFavouriteView;

        public StyleHolder(LayoutInflater inflater, ViewGroup viewGroup) {

            // Inflated without attaching because RecyclerView adds item views itself.
            super(inflater.inflate(R.layout.list_item_style,viewGroup,false));

            itemView.setOnClickListener(this);
            mStyleView = itemView.findViewById(R.id.style_picture);
            mFavouriteView = itemView.findViewById(R.id.styleText);
        }

        public void bind(StyleClass style ){

            // bind Style to notify Adapter
            mStyle=style;

            try {
                // Looks up the style's name as a public field of R.drawable by reflection, so the
                // name must equal a drawable's resource name; any failure loads the launcher image
                // instead.
                Field field= R.drawable.class.getField(mStyle.getmName());
                int drawableId = field.getInt(null);
                Glide
                        .with(getContext())
                        .load(drawableId)
                        .diskCacheStrategy(DiskCacheStrategy.ALL) // saving the image to cache
                        .into(mStyleView);

            } catch(Exception e) {
                Glide
                        .with(getContext())
                        .load(R.drawable.originallauncher)
                        .diskCacheStrategy(DiskCacheStrategy.ALL) // saving the image to cache
                        .into(mStyleView);
            }

            // Shows the favourite marker only for a favourite style
            mFavouriteView.setVisibility(View.INVISIBLE);
            // The marker is hidden first because recycled holders keep the previous style's
            // visibility; a favourite value containing "1" anywhere counts as favourite.
            if(mStyle.getmFavourite().contains(String.valueOf(1))){
                mFavouriteView.setVisibility(View.VISIBLE);
                mFavouriteView.setColorFilter(getResources().getColor(R.color.colorAccent));
            }
        }

        @Override
        public void onClick(View v) {
            // Passes the current static category with the tapped style so the host knows which
            // list it came from.
            mMyCallbacks.onStyleSelected(mStyle,category);
        }
    }
    // endregion

// region Ad overriden Methods
    @Override
    public void onAdLoaded(MaxAd ad) {

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {

    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    /**
     * Load failures are ignored; the style list does not depend on the ad.
     */
    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

    }

    @Override
    public void onAdExpanded(MaxAd ad) {

    }

    @Override
    public void onAdCollapsed(MaxAd ad) {

    }
    //endregion
}
