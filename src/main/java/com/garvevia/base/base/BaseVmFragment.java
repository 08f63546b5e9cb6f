package com.garvevia.base.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * A fragment whose view is the data binding T, inflated from the binding class named as T by the
 * subclass. The binding is kept after the view is destroyed.
 */
public abstract class BaseVmFragment<T extends ViewDataBinding> extends Fragment {
    /**
     * Kept after onDestroyView, so it still holds the old views until the next onCreateView.
     */
    public T binding;

    public T getBinding() {
        return binding;
    }

    @NonNull
    public T requireBinding() {
        // Null only before the first onCreateView.
        if (binding == null) {
            throw new IllegalStateException("Fragment " + this + " has no binding yet.");
        }
        return binding;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = inflateBinding(this, inflater, container);
        // The view's lifecycle stops LiveData observers with the view, not with the fragment.
        binding.setLifecycleOwner(getViewLifecycleOwner());
        return binding.getRoot();
    }

    /**
     * Calls the static inflate(LayoutInflater, ViewGroup, boolean) of the first ViewDataBinding class
     * among the type arguments of owner's superclasses.
     */
    @SuppressWarnings("unchecked")
    static <B> B inflateBinding(Object owner, LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Walks from the runtime class upward. The first binding class found wins, so the most
        // derived one is used.
        for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            // A raw or non-generic superclass has no type arguments to check.
            if (!(type instanceof ParameterizedType)) continue;
            for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                // A type variable such as an open T is not a Class and is skipped, so a generic
                // base defers to its subclasses.
                if (arg instanceof Class && ViewDataBinding.class.isAssignableFrom((Class<?>) arg)) {
                    try {
                        // The static inflate takes a null receiver. attachToParent is false
                        // because the fragment or setContentView adds the root.
                        return (B) ((Class<?>) arg).getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                                .invoke(null, inflater, parent, false);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("Cannot inflate " + arg, e);
                    }
                }
            }
        }
        // Thrown when no superclass names a concrete binding class.
        throw new IllegalStateException("No binding class in the type arguments of " + owner.getClass());
    }
}
