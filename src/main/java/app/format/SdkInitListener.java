/*
 * An init callback for the ad SDK whose success and failure handlers are both empty, so neither
 * outcome changes anything in the app; kind is stored but never read.
 */
package app.format;

import com.mbridge.msdk.out.SDKInitStatusListener;

/**
 * The Mintegral SDK's init callback that MyApplication's ad setup (SwitchRunnable 7) passes with
 * kind 22. The app does not act on the outcome.
 */
public final class SdkInitListener implements SDKInitStatusListener {
    public final int kind;

    public SdkInitListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onInitSuccess() {
    }

    @Override
    public void onInitFail(String message) {
    }
}
