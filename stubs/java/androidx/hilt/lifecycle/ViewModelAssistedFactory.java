// Stand-in for androidx.hilt:hilt-lifecycle-viewmodel (not served): the factory type the
// generated *_AssistedFactory classes implement, one per view model.
package androidx.hilt.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

public interface ViewModelAssistedFactory<T extends ViewModel> {
    @NonNull
    T create(@NonNull SavedStateHandle handle);
}
