/*
 * Stand-in for RtmpCamera1 of the RTMP streaming client (package com.pedro.rtplibrary.rtmp), an
 * outside library that no Maven registry serves. Only the members the app calls are here.
 *
 * It is a no-op transport: it opens no camera, draws nothing on the TextureView, encodes nothing
 * and opens no socket. It keeps the state the app reads (isOnPreview, isStreaming) and reports to
 * the ConnectCheckerRtmp as a stand-in without camera or server would:
 * - prepareVideo and prepareAudio accept any settings and return true, so the app goes on to
 *   startPreview and startStream just as it does on a device.
 * - startStream marks the stream as started and then, on the main looper, reports
 *   onConnectionStartedRtmp followed by onConnectionFailedRtmp, because no RTMP server can be
 *   reached from here. Reporting success would claim a live broadcast that does not exist. The
 *   url, which holds the stream key, is passed only to onConnectionStartedRtmp and is not put in
 *   the failure reason, which the app shows in a Toast.
 * - isStreaming stays true after that failure until stopStream is called. The app's stop button,
 *   onPause and onDestroyView act only while isStreaming is true, and the stop button first tells
 *   the app's server that the stream it created is inactive; keeping the flag lets that path run,
 *   so the server-side stream is not left active.
 * - stopStream clears the flag and reports onDisconnectRtmp; stopPreview clears the preview flag.
 * - switchCamera only flips which camera would be used.
 */
package com.pedro.rtplibrary.rtmp;

import android.os.Handler;
import android.os.Looper;
import android.view.TextureView;

import com.pedro.rtmp.utils.ConnectCheckerRtmp;

public class RtmpCamera1 {

    static final String RAZON_SIN_SERVIDOR = "No se pudo conectar con el servidor RTMP";

    private final TextureView textureView;
    private final ConnectCheckerRtmp connectChecker;
    private final Handler handler = new Handler(Looper.getMainLooper());

    private boolean onPreview;
    private boolean streaming;
    private boolean camaraFrontal;
    /** Counts startStream calls, so a report still queued from an earlier attempt is dropped. */
    private int intento;

    public RtmpCamera1(TextureView textureView, ConnectCheckerRtmp connectChecker) {
        this.textureView = textureView;
        this.connectChecker = connectChecker;
    }

    public boolean prepareVideo(int width, int height, int fps, int bitrate, int rotation) {
        return true;
    }

    public boolean prepareAudio() {
        return true;
    }

    public void startPreview() {
        onPreview = true;
    }

    public void stopPreview() {
        onPreview = false;
    }

    public void switchCamera() {
        camaraFrontal = !camaraFrontal;
    }

    public boolean isOnPreview() {
        return onPreview;
    }

    public boolean isStreaming() {
        return streaming;
    }

    public void startStream(final String url) {
        streaming = true;
        final int esteIntento = ++intento;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // A stopStream (or a newer startStream) that came first ends this attempt before
                // any report.
                if (!streaming || esteIntento != intento) {
                    return;
                }
                connectChecker.onConnectionStartedRtmp(url);
                connectChecker.onConnectionFailedRtmp(RAZON_SIN_SERVIDOR);
            }
        });
    }

    public void stopStream() {
        if (!streaming) {
            return;
        }
        streaming = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                connectChecker.onDisconnectRtmp();
            }
        });
    }
}
