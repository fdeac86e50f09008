/*
 * Stand-in for ConnectCheckerRtmp of the RTMP streaming client (package com.pedro.rtmp.utils), an
 * outside library that no Maven registry serves. It declares exactly the seven callbacks the app
 * overrides; RtmpCamera1 (the stand-in in com.pedro.rtplibrary.rtmp) calls them.
 */
package com.pedro.rtmp.utils;

public interface ConnectCheckerRtmp {

    void onConnectionStartedRtmp(String rtmpUrl);

    void onConnectionSuccessRtmp();

    void onConnectionFailedRtmp(String reason);

    void onNewBitrateRtmp(long bitrate);

    void onDisconnectRtmp();

    void onAuthErrorRtmp();

    void onAuthSuccessRtmp();
}
