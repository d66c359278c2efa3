/*
 * Schedules a preview-frame request on an open camera. It only adds a PreviewRequest to the
 * camera's request queue, so the frame arrives later through the stored callback.
 */
package com.walletconnect;

import android.util.Log;

/**
 * Requests a preview frame from the camera if it is still open
 * */
public final class CameraPreviewRunnable implements Runnable {

    public final PreviewCallback callback;
    public final CameraController camera;

    public CameraPreviewRunnable(CameraController camera, CameraSession.FrameCallback callback) {
        this.camera = camera;
        this.callback = callback;
    }

    @Override
    public final void run() {
        // The camera may close between scheduling and running, so a closed camera is logged and
        // skipped and gets no request.
        if (!camera.opened) {
            Log.d("bw", "Camera is closed, not requesting preview");
            return;
        }
        var previewRequest = new PreviewRequest(
                3, camera, callback
        );
        // The request is only queued here; the camera's queue decides when it runs.
        camera.requestQueue.enqueue(previewRequest);
    }

}
