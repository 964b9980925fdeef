// Stand-in for android.databinding.BaseObservable of the Android data-binding runtime library
// (com.android.databinding:library), which no registry serves; the served baseLibrary only has the
// Observable interface.
package android.databinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Observable model base: keeps the registered callbacks and tells them which property changed.
 */
public class BaseObservable implements Observable {
    /**
     * Transient so that Gson and other field copiers leave it out of the model's data.
     */
    private transient List<OnPropertyChangedCallback> mCallbacks;

    @Override
    public synchronized void addOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (mCallbacks == null) {
            mCallbacks = new ArrayList<OnPropertyChangedCallback>();
        }
        mCallbacks.add(callback);
    }

    @Override
    public synchronized void removeOnPropertyChangedCallback(OnPropertyChangedCallback callback) {
        if (mCallbacks != null) {
            mCallbacks.remove(callback);
        }
    }

    /**
     * Tells every callback that the property with this BR id changed.
     */
    public void notifyPropertyChanged(int fieldId) {
        List<OnPropertyChangedCallback> callbacks;
        synchronized (this) {
            if (mCallbacks == null) {
                return;
            }
            callbacks = new ArrayList<OnPropertyChangedCallback>(mCallbacks);
        }
        for (OnPropertyChangedCallback callback : callbacks) {
            callback.onPropertyChanged(this, fieldId);
        }
    }
}
