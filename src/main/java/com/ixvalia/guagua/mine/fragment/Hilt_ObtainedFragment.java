/*
 * Injects ObtainedFragment's fields from its fragment component the first time the fragment
 * attaches, and supplies Hilt's view-model factory as the default. generatedComponent creates the
 * FragmentComponentManager on first use. inject casts that component to
 * ObtainedFragment_GeneratedInjector.
 */
package com.ixvalia.guagua.mine.fragment;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.ixvalia.guagua.common.ui.fragment.BaseFragment;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Stands for the base Hilt generates for ObtainedFragment: injects it once through
 * ObtainedFragment_GeneratedInjector when attached and makes Hilt's view-model factory the default one.
 */
public abstract class Hilt_ObtainedFragment extends BaseFragment implements GeneratedComponentManager<Object> {

    private FragmentComponentManager componentManager;
    /**
     * Set before injecting, so a repeated attach of the same instance does not inject twice.
     */
    private boolean injected;

    @Override
    public void onAttach(@NonNull Context context) {
        // super.onAttach runs first, so the fragment is attached to its host before the component
        // is requested.
        super.onAttach(context);
        inject();
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            componentManager = new FragmentComponentManager(this);
        }
        return componentManager.generatedComponent();
    }

    private void inject() {
        if (!injected) {
            injected = true;
            ((ObtainedFragment_GeneratedInjector) generatedComponent()).injectObtainedFragment((ObtainedFragment) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getFragmentFactory(this);
        // Falls back to the base class's factory when Hilt returns none.
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }
}
