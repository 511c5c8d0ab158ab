/*
 * Holds the lsj manager screen's six views as public final fields set once by the constructor.
 * Subclasses resolve the views and must pass them in parameter order: leftRadio and rightRadio
 * share a type, as do recyclerView and productRecyclerView, so swapping either pair compiles but
 * binds each view to the other field.
 */
package com.lorranex.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the lsj manager layout: a back button, two radio buttons in a group and two lists.
 */
public abstract class ActivityLsjManagerBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView leftButton;
    /**
     * This class registers no listener on the group or its buttons.
     */
    @NonNull
    public final android.widget.RadioGroup radioGroup;
    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton leftRadio;
    @NonNull
    public final androidx.appcompat.widget.AppCompatRadioButton rightRadio;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView productRecyclerView;

    protected ActivityLsjManagerBinding(Object _bindingComponent, View _root
        , androidx.appcompat.widget.AppCompatImageView leftButton
        , android.widget.RadioGroup radioGroup
        , androidx.appcompat.widget.AppCompatRadioButton leftRadio
        , androidx.appcompat.widget.AppCompatRadioButton rightRadio
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.recyclerview.widget.RecyclerView productRecyclerView
        ) {
            // 0 local fields: nothing in this layout is observed.
            super(_bindingComponent, _root, 0);
        // Every field is final and assigned only here, so no view can be swapped after
        // construction.
        this.leftButton = leftButton;
        this.radioGroup = radioGroup;
        this.leftRadio = leftRadio;
        this.rightRadio = rightRadio;
        this.recyclerView = recyclerView;
        this.productRecyclerView = productRecyclerView;
    }
}
