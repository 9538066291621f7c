/*
 * Shows one onboarding page: a background image, a title and an optional description, all taken
 * from an IntroScreen. Companion.newInstance stores the screen, wrapped by Parceler, in the
 * fragment arguments. onCreate unwraps it, and onViewCreated fills the views once the layout is
 * inflated. Views are found through a per-fragment map from id to view that onDestroyView empties,
 * so a recreated view hierarchy is searched afresh.
 */
package com.zaltalia.onboarding;

import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zaltalia.R;
import com.zaltalia.ViewIds;
import com.zaltalia.base.CachedFragment;
import com.zaltalia.domain.intro.model.IntroScreen;

import org.parceler.Parcels;

import java.util.HashMap;

public final class IntroFragment extends CachedFragment {

    private static final String INTRO_SCREEN_KEY = "introScreenKey";

    public static final Companion Companion = new Companion();

    private IntroScreen introScreen;
    private HashMap<Integer, View> viewCache;

    public static final class Companion {

        private Companion() {
        }

        /**
         * Passing data through arguments keeps it available when the system recreates the fragment
         * through its no-argument constructor.
         */
        public final IntroFragment newInstance(IntroScreen infoScreen) {
            Bundle bundle = new Bundle();
            bundle.putParcelable(INTRO_SCREEN_KEY, Parcels.wrap(infoScreen));
            IntroFragment fragment = new IntroFragment();
            fragment.setArguments(bundle);
            return fragment;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assumes the arguments were set by newInstance; without them getArguments returns null
        // and this line throws.
        introScreen = Parcels.unwrap(getArguments().getParcelable(INTRO_SCREEN_KEY));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        return inflater.inflate(R.layout.fragment_intro, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // getView is set once onCreateView returns, so cached lookups work from here on.
        AppCompatImageView backgroundImageView = (AppCompatImageView) findCachedViewById(ViewIds.backgroundImageView);
        backgroundImageView.setImageResource(introScreen.getImageUrlId());

        TextView titleTextView = (TextView) findCachedViewById(ViewIds.titleTextView);
        titleTextView.setText(getString(introScreen.getTitleId()));

        // A null description id hides the text view; otherwise the text is set and the view is
        // made visible again.
        if (introScreen.getDescriptionId() == null) {
            TextView descriptionTextView = (TextView) findCachedViewById(ViewIds.descriptionTextView);
            descriptionTextView.setVisibility(View.GONE);
        } else {
            TextView descriptionTextView = (TextView) findCachedViewById(ViewIds.descriptionTextView);
            descriptionTextView.setText(getString(introScreen.getDescriptionId()));
            TextView shownDescriptionTextView = (TextView) findCachedViewById(ViewIds.descriptionTextView);
            shownDescriptionTextView.setVisibility(View.VISIBLE);
        }
    }

    // Looks views up once and keeps them until the view is destroyed.
    public View findCachedViewById(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = viewCache.get(id);
        // Both a missing entry and a cached null fall through to a fresh lookup.
        if (view == null) {
            View root = getView();
            // Before the view exists, or after it is destroyed, nothing is cached and null is
            // returned.
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void clearCachedViews() {
        HashMap<Integer, View> viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearCachedViews();
    }
}
