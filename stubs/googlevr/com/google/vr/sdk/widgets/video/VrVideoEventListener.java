// Stand-in for Google VR SDK com.google.vr.sdk.widgets.video.VrVideoEventListener
// (device VR SDK not served): the callbacks the app overrides, all no-ops by default.
package com.google.vr.sdk.widgets.video;

public class VrVideoEventListener {
    public void onLoadSuccess() {
    }

    public void onLoadError(String errorMessage) {
    }

    public void onClick() {
    }

    public void onCompletion() {
    }

    public void onNewFrame() {
    }
}
