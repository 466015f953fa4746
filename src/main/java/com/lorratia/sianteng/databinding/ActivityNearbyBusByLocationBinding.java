/*
 * Holds typed references to the views of the activity_nearby_bus_by_location layout so callers can
 * reach them without their own id lookups. An instance comes either from an inflate overload,
 * which inflates the layout and hands the result to bind, or from bind with a root that is already
 * inflated. bind finds each required child by id and stops at the first one that is absent,
 * raising an error that names it. Only when every lookup succeeds does it call the private
 * constructor, so every public field is non-null once an object exists.
 */
package com.lorratia.sianteng.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.lorratia.sianteng.R;

public final class ActivityNearbyBusByLocationBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot, which narrows the ViewBinding return type to
     * RelativeLayout.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayoutCompat bottomSheet;

    /**
     * Refers to the same object as rootView, because bind fills it by casting the root instead of
     * looking up an id.
     */
    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final AppCompatImageView imageConnection;

    @NonNull
    public final LinearLayoutCompat imageEmpty;

    @NonNull
    public final AppCompatImageView imageNav;

    @NonNull
    public final AppCompatTextView location;

    @NonNull
    public final AppCompatTextView message;

    @NonNull
    public final AppCompatImageView myLocation;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final Button retryButton;

    @NonNull
    public final ShimmerFrameLayout shimmer;

    @NonNull
    public final FragmentContainerView viewMap;

    /**
     * Only bind calls this, after all lookups succeeded, so the arguments are already checked and
     * are just stored.
     */
    private ActivityNearbyBusByLocationBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayoutCompat bottomSheet, @NonNull RelativeLayout container,
            @NonNull AppCompatImageView imageConnection, @NonNull LinearLayoutCompat imageEmpty,
            @NonNull AppCompatImageView imageNav, @NonNull AppCompatTextView location,
            @NonNull AppCompatTextView message, @NonNull AppCompatImageView myLocation,
            @NonNull RecyclerView recyclerView, @NonNull Button retryButton,
            @NonNull ShimmerFrameLayout shimmer, @NonNull FragmentContainerView viewMap) {
        this.rootView = rootView;
        this.bottomSheet = bottomSheet;
        this.container = container;
        this.imageConnection = imageConnection;
        this.imageEmpty = imageEmpty;
        this.imageNav = imageNav;
        this.location = location;
        this.message = message;
        this.myLocation = myLocation;
        this.recyclerView = recyclerView;
        this.retryButton = retryButton;
        this.shimmer = shimmer;
        this.viewMap = viewMap;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout parameters derived from a parent and
     * stays detached until the caller adds it.
     */
    @NonNull
    public static ActivityNearbyBusByLocationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityNearbyBusByLocationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attachToRoot false so LayoutInflater can derive layout
        // parameters from it without adding the view. The inflated root is therefore what comes
        // back, not the parent, and attaching is done separately below.
        View root = inflater.inflate(R.layout.activity_nearby_bus_by_location, parent, false);
        // Passing true requires a non-null parent, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityNearbyBusByLocationBinding bind(@NonNull View rootView) {
        // Assigned just before each lookup, so when the block is left early it still holds the id
        // of the view that was missing.
        int id;
        // Breaking out of this labeled block skips the constructor and falls through to the
        // exception. Reaching its return means all views were found.
        missingId:
        {
            id = R.id.bottomSheet;
            LinearLayoutCompat bottomSheet = ViewBindings.findChildViewById(rootView, id);
            if (bottomSheet == null) {
                break missingId;
            }

            // A direct cast, not a lookup. A root that is not a RelativeLayout throws
            // ClassCastException here instead of the missing-view error.
            RelativeLayout container = (RelativeLayout) rootView;

            id = R.id.imageConnection;
            AppCompatImageView imageConnection = ViewBindings.findChildViewById(rootView, id);
            if (imageConnection == null) {
                break missingId;
            }

            id = R.id.imageEmpty;
            LinearLayoutCompat imageEmpty = ViewBindings.findChildViewById(rootView, id);
            if (imageEmpty == null) {
                break missingId;
            }

            id = R.id.imageNav;
            AppCompatImageView imageNav = ViewBindings.findChildViewById(rootView, id);
            if (imageNav == null) {
                break missingId;
            }

            id = R.id.location;
            AppCompatTextView location = ViewBindings.findChildViewById(rootView, id);
            if (location == null) {
                break missingId;
            }

            id = R.id.message;
            AppCompatTextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            id = R.id.myLocation;
            AppCompatImageView myLocation = ViewBindings.findChildViewById(rootView, id);
            if (myLocation == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.retryButton;
            Button retryButton = ViewBindings.findChildViewById(rootView, id);
            if (retryButton == null) {
                break missingId;
            }

            id = R.id.shimmer;
            ShimmerFrameLayout shimmer = ViewBindings.findChildViewById(rootView, id);
            if (shimmer == null) {
                break missingId;
            }

            id = R.id.viewMap;
            FragmentContainerView viewMap = ViewBindings.findChildViewById(rootView, id);
            if (viewMap == null) {
                break missingId;
            }

            // The cast repeats the one done for container, so it cannot fail at this point.
            return new ActivityNearbyBusByLocationBinding((RelativeLayout) rootView, bottomSheet,
                    container, imageConnection, imageEmpty, imageNav, location, message,
                    myLocation, recyclerView, retryButton, shimmer, viewMap);
        }
        // getResourceName turns the numeric id into its package:type/entry form so the message
        // names the view, for example ending in id/retryButton when that button is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
