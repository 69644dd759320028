/*
 * Shows one style's picture and sends its four buttons to the host through Callbacks. onCreate
 * loads the style from StyleLab by the UUID argument; onCreateView then resolves its drawable,
 * loads it with Glide and wires the buttons. Moving and saving are left to the host, which gets
 * the style's id or a decoded bitmap. The favourite button writes the flipped flag itself before
 * telling the host.
 */
package com.braberio.latestclassyhairstylesformen;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.util.UUID;

/**
 * One page of StylePagerActivity: a style's picture with buttons to move to the previous or next
 * style, toggle it as a favourite and save it to the gallery. The host activity does the moving
 * and the saving.
 */
public class StyleFragment extends Fragment {
    private static final String ARG_STYLE_ID = "style_id";

    private StyleClass mStyle;
    private int mPictureId;
    private Button mFavouriteButton;
    private Callbacks mCallbacks;

    /**
     * Any host must implement these: onAttach casts its context, so another host fails with a
     * ClassCastException.
     */
    public interface Callbacks {
        void onStyleChangedNext(UUID styleId);
        void onStyleChangedPrevious(UUID styleId);
        void onStyleUpdated();
        void onStyleSavedtoGallery(Bitmap bitmap, StyleClass style);
    }

    /** The category is the pager's; the page itself shows the one style. */
    public static StyleFragment newInstance(UUID styleId, String category) {
        Bundle args = new Bundle();
        // Only the id is kept, so a recreated page reloads the style from the database.
        args.putSerializable(ARG_STYLE_ID, styleId);
        StyleFragment fragment = new StyleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mCallbacks = (Callbacks) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Dropped on detach; the click listeners call through it, so they expect an attached page.
        mCallbacks = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UUID styleId = (UUID) getArguments().getSerializable(ARG_STYLE_ID);
        mStyle = StyleLab.get(getActivity()).getStyle(styleId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_style, container, false);

        // The picture is the drawable named like the style, as in the style list.
        try {
            // Reads the static int field of R.drawable named by the style; any failure, such as no
            // such field, leaves the launcher picture.
            mPictureId = R.drawable.class.getField(mStyle.getmName()).getInt(null);
        } catch (Exception e) {
            mPictureId = R.drawable.originallauncher;
        }
        Glide.with(this)
                .load(mPictureId)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into((ImageView) v.findViewById(R.id.style_picture));

        v.findViewById(R.id.style_previous).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCallbacks.onStyleChangedPrevious(mStyle.getId());
            }
        });
        v.findViewById(R.id.style_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCallbacks.onStyleChangedNext(mStyle.getId());
            }
        });

        mFavouriteButton = v.findViewById(R.id.style_favourite);
        showFavourite();
        mFavouriteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "1" becomes "0", and text without a 1 becomes "1". Storing first means
                // showFavourite and the host's onStyleUpdated both see the saved value.
                mStyle.setmFavourite(isFavourite() ? "0" : "1");
                StyleLab.get(getActivity()).updateStyle(mStyle);
                showFavourite();
                mCallbacks.onStyleUpdated();
            }
        });

        v.findViewById(R.id.style_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same id the page shows, fallback included, is decoded again for the host to
                // save.
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), mPictureId);
                mCallbacks.onStyleSavedtoGallery(bitmap, mStyle);
            }
        });
        return v;
    }

    private boolean isFavourite() {
        // Any text containing a 1 counts, not only the exact "1".
        return mStyle.getmFavourite().contains("1");
    }

    private void showFavourite() {
        mFavouriteButton.setText(isFavourite() ? R.string.remove_favourite : R.string.add_favourite);
    }
}
