package com.gartatra.jiakao.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gartatra.jiakao.R;

/**
 * LearnBinding Android DataBinding class.
 *
 * @see DataBindingUtil
 */
public abstract class FragmentLearnBinding extends ViewDataBinding {
    // fields
        @NonNull
        public final TextView learnQa1;
        @NonNull
        public final TextView learnQa2;
        @NonNull
        public final TextView learnQa3;
        @NonNull
        public final TextView learnQa4;
        @NonNull
        public final ImageView learnTop1;
        @NonNull
        public final ImageView learnTop2;
        @NonNull
        public final ImageView learnTop3;
        @NonNull
        public final FrameLayout nativeAdView;
        @NonNull
        public final TextView title;
    // variables
    @Bindable
    protected com.gartatra.jiakao.module.LearnFragment mPage;

    // constructor
    public FragmentLearnBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView learnQa1
        , TextView learnQa2
        , TextView learnQa3
        , TextView learnQa4
        , ImageView learnTop1
        , ImageView learnTop2
        , ImageView learnTop3
        , FrameLayout nativeAdView
        , TextView title
        ) {
        // _localFieldCount is the number of observable fields the subclass tracks, and it sizes
        // the base class's listener slots.
        super(_bindingComponent, _root, _localFieldCount);
        this.learnQa1 = learnQa1;
        this.learnQa2 = learnQa2;
        this.learnQa3 = learnQa3;
        this.learnQa4 = learnQa4;
        this.learnTop1 = learnTop1;
        this.learnTop2 = learnTop2;
        this.learnTop3 = learnTop3;
        this.nativeAdView = nativeAdView;
        this.title = title;
    }

    // getters and setters

    public abstract void setPage(@Nullable com.gartatra.jiakao.module.LearnFragment Page);

    @Nullable
    public com.gartatra.jiakao.module.LearnFragment getPage() {
        // Returns null until setPage has been called.
        return mPage;
    }

    // static methods (e.g. bind, inflate)

    /**
     * Inflates the layout with the default binding component.
     */
    public static @NonNull FragmentLearnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout with the given binding component.
     * @param bindingComponent The DataBindingComponent to use.
     */
    @Deprecated
    public static @NonNull FragmentLearnBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is given, so the root view is inflated without parent layout params and is not
        // attached.
        return (FragmentLearnBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_learn, null, false, bindingComponent);
    }

    /**
     * Inflates the layout into the given parent with the default binding component.
     */
    public static @NonNull FragmentLearnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the layout into the given parent with the given binding component.
     * @param bindingComponent The DataBindingComponent to use.
     */
    @Deprecated
    public static @NonNull FragmentLearnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentLearnBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_learn, root, attachToRoot, bindingComponent);
    }

    /**
     * Binds an already inflated view with the default binding component.
     */
    public static FragmentLearnBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Binds an already inflated view with the given binding component.
     * @param bindingComponent The DataBindingComponent to use.
     */
    @Deprecated
    public static FragmentLearnBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must already have been inflated from fragment_learn, since the layout id tells
        // the framework which binding class to create.
        return (FragmentLearnBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.fragment_learn);
    }
}
