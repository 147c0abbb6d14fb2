/*
 * Injects MainActivity's dependencies through Hilt and takes view models from Hilt's factory.
 * onCreate runs the injection before BasicActivity's own onCreate. generatedComponent builds the
 * activity component on first use and keeps it, and inject casts that component to the generated
 * injector.
 */
package com.ixvalia.guagua.main.ui.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.common.core.basic.view.activity.BasicActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Stands for the base Hilt generates for MainActivity: injects it once through
 * MainActivity_GeneratedInjector and makes Hilt's view-model factory the default one.
 */
public abstract class Hilt_MainActivity extends BasicActivity implements GeneratedComponentManager<Object> {

    /**
     * Built on the first generatedComponent call and reused after that.
     */
    private ActivityComponentManager componentManager;
    /**
     * Set before injecting, so a repeat inject call does nothing.
     */
    private boolean injected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Injection goes first so that fields are filled before the superclass onCreate runs.
        inject();
        super.onCreate(savedInstanceState);
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            componentManager = new ActivityComponentManager(this);
        }
        return componentManager.generatedComponent();
    }

    private void inject() {
        if (!injected) {
            injected = true;
            ((MainActivity_GeneratedInjector) generatedComponent()).injectMainActivity((MainActivity) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
        // Uses the superclass factory only when Hilt gives back null.
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }
}
