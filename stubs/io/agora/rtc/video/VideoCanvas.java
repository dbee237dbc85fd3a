/*
 * Stand-in for the video-call library's VideoCanvas (not available here): which view shows
 * which user's video, and how the picture is fitted into it.
 */
package io.agora.rtc.video;

import android.view.View;

public class VideoCanvas {

    /** Fill the view, cropping what does not fit. */
    public static final int RENDER_MODE_HIDDEN = 1;

    public final View view;
    public final int renderMode;
    /** The user shown; 0 is the local user. */
    public final int uid;

    public VideoCanvas(View view, int renderMode, int uid) {
        this.view = view;
        this.renderMode = renderMode;
        this.uid = uid;
    }
}
