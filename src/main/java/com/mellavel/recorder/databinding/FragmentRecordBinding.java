package com.mellavel.recorder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mellavel.recorder.R;
import com.zhpan.bannerview.BannerViewPager;
import com.zhpan.indicator.IndicatorView;

/**
 * ViewBinding class for the R.layout.fragment_record layout.
 *
 * Structure inferred from @+id elements in fragment_record.xml:
 * - root view: LinearLayout
 * - banner2: BannerViewPager (com.zhpan.bannerview.BannerViewPager)
 * - bannerNormal: BannerViewPager (com.zhpan.bannerview.BannerViewPager)
 * - id: ImageView
 * - indicator: IndicatorView (com.zhpan.indicator.IndicatorView)
 */
public final class FragmentRecordBinding implements ViewBinding {

    // The layout this binding maps to: R.layout.fragment_record
    // Its root element is a LinearLayout, so getRoot() returns LinearLayout.
    private final @NonNull LinearLayout rootView;

    // Banner view #1 - references android:id="@+id/banner2"
    public final @NonNull BannerViewPager banner2;

    // Banner view #2 - references android:id="@+id/banner_normal"
    public final @NonNull BannerViewPager bannerNormal;

    // Image view - references android:id="@+id/id"
    public final @NonNull ImageView id;

    // Page indicator - references android:id="@+id/indicator"
    public final @NonNull IndicatorView indicator;

    /**
     * Only bind() calls this, after each view has been found, so none of these fields is ever
     * null.
     */
    private FragmentRecordBinding(
            @NonNull LinearLayout rootView,
            @NonNull BannerViewPager banner2,
            @NonNull BannerViewPager bannerNormal,
            @NonNull ImageView id,
            @NonNull IndicatorView indicator
    ) {
        this.rootView = rootView;
        this.banner2 = banner2;
        this.bannerNormal = bannerNormal;
        this.id = id;
        this.indicator = indicator;
    }

    @Override
    public @NonNull LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflate this binding from a layout resource.
     * Typically called as:
     * FragmentRecordBinding binding = FragmentRecordBinding.inflate(inflater);
     */
    public static @NonNull FragmentRecordBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root LinearLayout's layout_ attributes are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    /**
     * Inflate and optionally attach to a parent.
     * Typically called as:
     * FragmentRecordBinding binding = FragmentRecordBinding.inflate(inflater, container, false);
     */
    public static @NonNull FragmentRecordBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflate R.layout.fragment_record (root is LinearLayout)
        View root = inflater.inflate(R.layout.fragment_record, parent, false);
        // parent must be non-null when attachToParent is true, or addView throws
        // NullPointerException. The inflater is never asked to attach, so bind() always receives
        // the LinearLayout root, not the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Bind views by looking up each child @+id of the root and assigning
     * them as fields.
     */
    public static @NonNull FragmentRecordBinding bind(@NonNull View rootView) {
        // i tracks the ID currently being looked up so the exception can name the first view that
        // was not found. Changing the order of these checks changes which ID is reported.
        int i = R.id.banner2;
        BannerViewPager banner2 = (BannerViewPager) ViewBindings.findChildViewById(rootView, R.id.banner2);
        if (banner2 != null) {
            i = R.id.banner_normal;
            BannerViewPager bannerNormal = (BannerViewPager) ViewBindings.findChildViewById(rootView, R.id.banner_normal);
            if (bannerNormal != null) {
                i = R.id.id;
                // The view for R.id.id is held in idView and stored in the field named id.
                ImageView idView = (ImageView) ViewBindings.findChildViewById(rootView, R.id.id);
                if (idView != null) {
                    i = R.id.indicator;
                    IndicatorView indicator = (IndicatorView) ViewBindings.findChildViewById(rootView, R.id.indicator);
                    // The root cast to LinearLayout happens only once all four children exist. Any
                    // other root type throws ClassCastException.
                    if (indicator != null) {
                        // Successfully resolved all required view fields from the inflated layout
                        return new FragmentRecordBinding(
                                (LinearLayout) rootView,
                                banner2,
                                bannerNormal,
                                idView,
                                indicator
                        );
                    }
                }
            }
        }

        // If any required view is missing, throw an NPE naming its resource
        String missingId = rootView.getResources().getResourceName(i);
        // Callers that want to detect a layout mismatch must catch NullPointerException, not a
        // checked or state exception.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
