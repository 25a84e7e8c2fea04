package app.ui2;

import androidx.lifecycle.D_2;
import androidx.lifecycle.X;

public class LiveDataViewModel extends X {
    public final D_2 liveData;

    {
        // The holder is created once per instance and never reassigned, so every observer
        // registered on it follows the same holder.
        liveData = new D_2();
    }
}
