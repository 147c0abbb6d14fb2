/*
 * Injects MessageActivity's dependencies through Hilt and takes view models from Hilt's factory.
 * onCreate runs the injection before BaseAcitivity's own onCreate. generatedComponent builds the
 * activity component on first use and keeps it, and inject casts that component to the generated
 * injector.
 */
package com.ixvalia.guagua.mine.activity;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.ixvalia.guagua.common.ui.activity.BaseAcitivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Stands for the base Hilt generates for MessageActivity: injects it once through
 * MessageActivity_GeneratedInjector and makes Hilt's view-model factory the default one.
 */
public abstract class Hilt_MessageActivity extends BaseAcitivity implements GeneratedComponentManager<Object> {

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
            ((MessageActivity_GeneratedInjector) generatedComponent()).injectMessageActivity((MessageActivity) this);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory factory = DefaultViewModelFactories.getActivityFactory(this);
        // Uses the superclass factory only when Hilt gives back null.
        return factory != null ? factory : super.getDefaultViewModelProviderFactory();
    }
}
