// Stand-in for Google VR SDK com.google.vr.sdk.widgets.pano.VrPanoramaEventListener
// (device VR SDK not served): the callbacks the app overrides, all no-ops by default.
package com.google.vr.sdk.widgets.pano;

public class VrPanoramaEventListener {
    public void onLoadSuccess() {
    }

    public void onLoadError(String errorMessage) {
    }

    public void onClick() {
    }
}
