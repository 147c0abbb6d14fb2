// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel (not served): modules that give Hilt
// activities and fragments their default view-model factory, which builds a view model with the
// assisted factory the component's map holds under the view model's class name.
package androidx.hilt.lifecycle;

import android.app.Activity;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.AbstractSavedStateViewModelFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.savedstate.SavedStateRegistryOwner;

import java.util.Map;

import javax.inject.Provider;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.DefaultActivityViewModelFactory;
import dagger.hilt.android.internal.lifecycle.DefaultFragmentViewModelFactory;
import dagger.multibindings.IntoSet;

public final class ViewModelFactoryModules {

    private ViewModelFactoryModules() {
    }

    @Module
    public abstract static class ActivityModule {
        @Provides
        @IntoSet
        @DefaultActivityViewModelFactory
        public static ViewModelProvider.Factory provideFactory(
                Activity activity,
                Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> factories) {
            Bundle args = activity.getIntent() != null ? activity.getIntent().getExtras() : null;
            return new MapFactory((ComponentActivity) activity, args, factories);
        }
    }

    @Module
    public abstract static class FragmentModule {
        @Provides
        @IntoSet
        @DefaultFragmentViewModelFactory
        public static ViewModelProvider.Factory provideFactory(
                Fragment fragment,
                Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> factories) {
            return new MapFactory(fragment, fragment.getArguments(), factories);
        }
    }

    /** Looks the view model's class name up in the map and calls its assisted factory. */
    static final class MapFactory extends AbstractSavedStateViewModelFactory {
        private final Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> factories;

        MapFactory(SavedStateRegistryOwner owner, @Nullable Bundle defaultArgs,
                   Map<String, Provider<ViewModelAssistedFactory<? extends ViewModel>>> factories) {
            super(owner, defaultArgs);
            this.factories = factories;
        }

        @NonNull
        @Override
        protected <T extends ViewModel> T create(@NonNull String key, @NonNull Class<T> modelClass,
                                                 @NonNull SavedStateHandle handle) {
            Provider<ViewModelAssistedFactory<? extends ViewModel>> factory =
                    factories.get(modelClass.getName());
            // A view model class with no entry in the map throws here, whereas the library's Hilt
            // factory hands such classes to a default saved-state factory.
            if (factory == null) {
                throw new IllegalArgumentException("No assisted factory for " + modelClass.getName());
            }
            return modelClass.cast(factory.get().create(handle));
        }
    }
}
