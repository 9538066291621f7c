/*
 * Binding for the venue detail screen. It finds 28 views by id, plus an info container and the
 * included account-status layout, and passes them to VenueDetailBinding's constructor in that
 * constructor's parameter order. It binds no expressions: each pass clears its flags and runs the
 * included binding, and invalidation and pending checks are forwarded to that included binding.
 * The slot numbers in VIEW_IDS must agree with the casts in the constructor, or creating the
 * binding throws ClassCastException.
 */
package com.zaltalia.binding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageButton;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.maps.MapView;
import com.zaltalia.R;
import com.viewpagerindicator.CirclePageIndicator;

public class VenueDetailBindingImpl extends VenueDetailBinding {

    /**
     * 31 slots: root 0, info container 1, include 2, and id-mapped views 3 to 30.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES =
            new ViewDataBinding.IncludedLayouts(31);
    private static final SparseIntArray VIEW_IDS;

    static {
        // The view in slot 1 hosts one include, snippet_account_status, bound into slot 2.
        INCLUDES.setIncludes(1, new String[]{"snippet_account_status"},
                new int[]{2}, new int[]{R.layout.snippet_account_status});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.toolbar_layout, 3);
        VIEW_IDS.put(R.id.image_pager, 4);
        VIEW_IDS.put(R.id.image_pager_indicator, 5);
        VIEW_IDS.put(R.id.venue_name_text_view, 6);
        VIEW_IDS.put(R.id.toolbar, 7);
        VIEW_IDS.put(R.id.home_up_indicator_button, 8);
        VIEW_IDS.put(R.id.add_to_favorite_button, 9);
        VIEW_IDS.put(R.id.share_button, 10);
        VIEW_IDS.put(R.id.sports, 11);
        VIEW_IDS.put(R.id.membership_req, 12);
        VIEW_IDS.put(R.id.important_info_label, 13);
        VIEW_IDS.put(R.id.important_info, 14);
        VIEW_IDS.put(R.id.details_label, 15);
        VIEW_IDS.put(R.id.details, 16);
        VIEW_IDS.put(R.id.opening_times_label, 17);
        VIEW_IDS.put(R.id.opening_times, 18);
        VIEW_IDS.put(R.id.address_label, 19);
        VIEW_IDS.put(R.id.address, 20);
        VIEW_IDS.put(R.id.phone, 21);
        VIEW_IDS.put(R.id.website, 22);
        VIEW_IDS.put(R.id.map, 23);
        VIEW_IDS.put(R.id.date_selector, 24);
        VIEW_IDS.put(R.id.date_icon, 25);
        VIEW_IDS.put(R.id.date_triangle_icon, 26);
        VIEW_IDS.put(R.id.date_text, 27);
        VIEW_IDS.put(R.id.events_tabs, 28);
        VIEW_IDS.put(R.id.events_pager, 29);
        VIEW_IDS.put(R.id.progress, 30);
    }

    /**
     * Starts with every bit set, so a pass is pending even before invalidateAll runs.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout root;

    public VenueDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 31 must match the IncludedLayouts size and the highest slot plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 31, INCLUDES, VIEW_IDS));
    }

    private VenueDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // slot 9 (add_to_favorite_button) comes second and slot 20 (address) third.
        super(bindingComponent, root, 1
                , (TextBindingBase) bindings[2]
                , (AppCompatImageView) bindings[9]
                , (TextView) bindings[20]
                , (TextView) bindings[19]
                , (LinearLayout) bindings[1]
                , (ImageView) bindings[25]
                , (RelativeLayout) bindings[24]
                , (TextView) bindings[27]
                , (ImageView) bindings[26]
                , (TextView) bindings[16]
                , (TextView) bindings[15]
                , (ViewPager) bindings[29]
                , (TabLayout) bindings[28]
                , (AppCompatImageButton) bindings[8]
                , (ViewPager) bindings[4]
                , (CirclePageIndicator) bindings[5]
                , (TextView) bindings[14]
                , (TextView) bindings[13]
                , (MapView) bindings[23]
                , (LinearLayout) bindings[12]
                , (TextView) bindings[18]
                , (TextView) bindings[17]
                , (TextView) bindings[21]
                , (ProgressBar) bindings[30]
                , (AppCompatImageView) bindings[10]
                , (LinearLayout) bindings[11]
                , (Toolbar) bindings[7]
                , (CollapsingToolbarLayout) bindings[3]
                , (TextView) bindings[6]
                , (TextView) bindings[22]
        );
        // Only infoContainer and the root get their tags cleared, because those are the two views
        // not found by id.
        this.infoContainer.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full invalidation; onChangeViewModel sets 0x1.
            dirtyFlags = 0x2L;
        }
        // Invalidates the included binding too, so its views are refreshed on the next pass.
        accountStatus.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A change pending in the included binding counts as pending for the whole screen.
        if (accountStatus.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(
            int localFieldId, Object object, int fieldId) {
        // Only local slot 0, treated as the account-status binding, is handled.
        switch (localFieldId) {
            case 0:
                return onChangeViewModel((TextBindingBase) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModel(TextBindingBase ViewModel, int fieldId) {
        // Only field id 0 sets bit 0x1; other ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }

        // Runs the included binding's pass within this one, so one rebind covers both layouts.
        android.databinding.ViewDataBinding.executeBindingsOn(accountStatus);
    }

}
