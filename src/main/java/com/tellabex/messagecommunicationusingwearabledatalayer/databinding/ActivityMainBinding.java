/*
 * Binds the activity_main layout's root and eight child views to final fields. Inflate builds the
 * view tree and hands its root to bind. Bind looks up each child by ID and either constructs the
 * holder or throws, naming the first absent child. Callers then reach views through the fields,
 * and reach the layout root through getRoot; no field changes after construction.
 */
package com.tellabex.messagecommunicationusingwearabledatalayer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;
import androidx.wear.widget.BoxInsetLayout;

import com.tellabex.messagecommunicationusingwearabledatalayer.R;

public final class ActivityMainBinding
{
    /**
     * The view handed to bind, cast to BoxInsetLayout; getRoot returns this same reference.
     */
    public final BoxInsetLayout rootView;
    public final TextView deviceConnectionStatusTextView;
    public final ImageView heartRateIcon;
    public final TextView heartRateTextView;
    public final Button offButton;
    public final Button onButton;
    public final TextView statusTextView;
    public final ImageView stepsIcon;
    public final TextView stepsTextView;
    
    /**
     * Only stores references and does no lookups or null checks; bind calls it only after every
     * child lookup has returned non-null.
     */
    public ActivityMainBinding(final BoxInsetLayout rootView, final TextView deviceConnectionStatusTextView, final ImageView heartRateIcon, final TextView heartRateTextView, final Button offButton, final Button onButton, final TextView statusTextView, final ImageView stepsIcon, final TextView stepsTextView) {
        this.rootView = rootView;
        this.deviceConnectionStatusTextView = deviceConnectionStatusTextView;
        this.heartRateIcon = heartRateIcon;
        this.heartRateTextView = heartRateTextView;
        this.offButton = offButton;
        this.onButton = onButton;
        this.statusTextView = statusTextView;
        this.stepsIcon = stepsIcon;
        this.stepsTextView = stepsTextView;
    }
    
    /**
     * Lookups run in field order and stop at the first null. For example, if onButton is absent,
     * the four checks before it pass and the exception names onButton's resource. The root itself
     * must be a BoxInsetLayout, or the cast fails with ClassCastException.
     */
    public static ActivityMainBinding bind(final View view) {
        // id always holds the last view looked up, so the error names the missing one
        int id = R.id.deviceConnectionStatusTextView;
        final TextView deviceConnectionStatusTextView = ViewBindings.findChildViewById(view, id);
        if (deviceConnectionStatusTextView != null) {
            id = R.id.heartRateIcon;
            final ImageView heartRateIcon = ViewBindings.findChildViewById(view, id);
            if (heartRateIcon != null) {
                id = R.id.heartRateTextView;
                final TextView heartRateTextView = ViewBindings.findChildViewById(view, id);
                if (heartRateTextView != null) {
                    id = R.id.offButton;
                    final Button offButton = ViewBindings.findChildViewById(view, id);
                    if (offButton != null) {
                        id = R.id.onButton;
                        final Button onButton = ViewBindings.findChildViewById(view, id);
                        if (onButton != null) {
                            id = R.id.statusTextView;
                            final TextView statusTextView = ViewBindings.findChildViewById(view, id);
                            if (statusTextView != null) {
                                id = R.id.stepsIcon;
                                final ImageView stepsIcon = ViewBindings.findChildViewById(view, id);
                                if (stepsIcon != null) {
                                    id = R.id.stepsTextView;
                                    final TextView stepsTextView = ViewBindings.findChildViewById(view, id);
                                    if (stepsTextView != null) {
                                        return new ActivityMainBinding((BoxInsetLayout)view, deviceConnectionStatusTextView, heartRateIcon, heartRateTextView, offButton, onButton, statusTextView, stepsIcon, stepsTextView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the integer ID into a
        // readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
    
    /**
     * Inflates with no parent and no attachment, so no parent is used to build the root's layout
     * params.
     */
    public static ActivityMainBinding inflate(final LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }
    
    /**
     * Always inflates with attachToRoot false and attaches by hand, so the inflater still uses
     * parent for the root's layout params while bind receives the root rather than the parent.
     * Parent must be non-null when attachToParent is true, or addView throws NullPointerException.
     */
    public static ActivityMainBinding inflate(final LayoutInflater layoutInflater, final ViewGroup parent, final boolean attachToParent) {
        final View root = layoutInflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after attachment, so if a child is missing, the exception is thrown with
        // the root already added to parent.
        return bind(root);
    }
    
    /**
     * Returns the same object bind was given, typed as BoxInsetLayout.
     */
    public BoxInsetLayout getRoot() {
        return this.rootView;
    }
}
