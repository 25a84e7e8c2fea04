// Stand-in for the Mintegral ad SDK com.mbridge.msdk.out.SDKInitStatusListener: the init result callback.
package com.mbridge.msdk.out;

public interface SDKInitStatusListener {
    void onInitSuccess();

    void onInitFail(String message);
}
