/*
 * Holds one string MutableLiveData, created without an initial value, for screens to set and
 * observe.
 */
package app.ui2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class LiveDataViewModel extends ViewModel {
    public final MutableLiveData<String> liveData;

    {
        liveData = new MutableLiveData<>();
    }
}
