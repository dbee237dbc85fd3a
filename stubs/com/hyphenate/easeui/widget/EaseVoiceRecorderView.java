/* Stand-in for the IM UI kit's EaseVoiceRecorderView (not available here): records a voice message
 * from the microphone while the talk button is held, showing its state; sliding up off the button
 * and releasing cancels. */
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.media.MediaRecorder;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.File;

public class EaseVoiceRecorderView extends LinearLayout {

    /** Told about a finished recording. */
    public interface EaseVoiceRecorderCallback {
        void onVoiceRecordComplete(String voiceFilePath, int voiceTimeLength);
    }

    private final TextView hintView;
    private MediaRecorder recorder;
    private File voiceFile;
    private long startTime;

    public EaseVoiceRecorderView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        int pad = Math.round(16 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        GradientDrawable background = new GradientDrawable();
        background.setCornerRadius(pad / 2f);
        background.setColor(Color.argb(0xb0, 0, 0, 0));
        setBackground(background);
        hintView = new TextView(context);
        hintView.setTextColor(Color.WHITE);
        addView(hintView);
        setVisibility(GONE);
    }

    /**
     * Feeds a touch of the talk button: down starts recording, moving above the button arms the
     * cancel, up stops and, unless cancelled or under a second long, hands the file to callback.
     */
    public boolean onPressToSpeakBtnTouch(View v, MotionEvent event, EaseVoiceRecorderCallback callback) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                v.setPressed(true);
                startRecording();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (isRecording()) {
                    hintView.setText(event.getY() < 0 ? "Release to cancel" : "Slide up to cancel");
                }
                return true;
            case MotionEvent.ACTION_UP:
                v.setPressed(false);
                if (event.getY() < 0) {
                    discardRecording();
                } else {
                    int seconds = stopRecording();
                    if (seconds > 0 && callback != null) {
                        callback.onVoiceRecordComplete(voiceFile.getAbsolutePath(), seconds);
                    }
                }
                return true;
            default:
                v.setPressed(false);
                discardRecording();
                return false;
        }
    }

    public boolean isRecording() {
        return recorder != null;
    }

    private void startRecording() {
        discardRecording();
        File dir = new File(getContext().getCacheDir(), "voice");
        dir.mkdirs();
        voiceFile = new File(dir, "voice_" + System.currentTimeMillis() + ".amr");
        MediaRecorder r = new MediaRecorder();
        try {
            // The recording's file is there from the start, as the recorder opens it to write.
            voiceFile.createNewFile();
            r.setAudioSource(MediaRecorder.AudioSource.MIC);
            r.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            r.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            r.setOutputFile(voiceFile.getAbsolutePath());
            r.prepare();
            r.start();
        } catch (Exception e) {
            r.release();
            voiceFile.delete();
            voiceFile = null;
            hintView.setText("Recording failed");
            setVisibility(VISIBLE);
            hideLater();
            return;
        }
        recorder = r;
        startTime = SystemClock.elapsedRealtime();
        hintView.setText("Slide up to cancel");
        setVisibility(VISIBLE);
    }

    /** Stops recording; the length in whole seconds, or 0 when none was made or it was too short. */
    private int stopRecording() {
        if (recorder == null) {
            return 0;
        }
        boolean ok = true;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            ok = false;
        }
        recorder.release();
        recorder = null;
        int seconds = (int) ((SystemClock.elapsedRealtime() - startTime) / 1000);
        if (!ok || seconds < 1 || !voiceFile.exists()) {
            voiceFile.delete();
            hintView.setText("Too short");
            hideLater();
            return 0;
        }
        setVisibility(GONE);
        return seconds;
    }

    private void discardRecording() {
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException ignore) {
                // nothing was recorded
            }
            recorder.release();
            recorder = null;
            if (voiceFile != null) {
                voiceFile.delete();
            }
        }
        setVisibility(GONE);
    }

    private void hideLater() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (recorder == null) {
                    setVisibility(GONE);
                }
            }
        }, 800);
    }
}
