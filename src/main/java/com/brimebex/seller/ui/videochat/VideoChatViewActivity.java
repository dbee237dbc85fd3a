/*
 * Runs one side of a video call. It takes a signaling client and an RTC engine held by
 * TApplication, joins the channel named in the launching intent, and draws local and remote video
 * into two containers. onCreate asks for microphone, camera and storage permissions one at a time.
 * Only when all three are held does startCallFlow fetch the engine, register this activity for
 * TApplication's video callbacks and call startCall. Engine events arrive through the callback
 * methods, which post to the UI thread before touching views. Hanging up or refusing goes out
 * through the signaling client, and onDestroy stops the preview and leaves the channel.
 */
package com.brimebex.seller.ui.videochat;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.brimebex.seller.R;
import com.brimebex.seller.common.TApplication;
import com.brimebex.seller.common.settings.UserInfoStore;

import io.agora.AgoraAPIOnlySignal;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

public class VideoChatViewActivity extends AppCompatActivity implements TApplication.VideoCallback {
    private final String TAG = VideoChatViewActivity.class.getSimpleName();
    /**
     * Overwritten by the intent_id extra in startCall before any channel call uses it; an absent
     * extra makes it null.
     */
    private String channelId = "channelid";
    private String account;
    private FrameLayout remoteContainer, localContainer;
    private RelativeLayout callInLayout;
    private CheckBox muteButton;
    private ImageView hangupButton;
    private RtcEngine rtcEngine;
    private AgoraAPIOnlySignal signalClient;
    /**
     * Uid of the first remote user whose video was decoded, with 0 meaning none yet. Once set it
     * is never replaced, so later remote users are not drawn.
     */
    private int remoteUid = 0;
    /**
     * Read from the intent_info extra and passed as the first argument of joinChannel.
     */
    private String intentInfo = "";
    private String orderCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_chat_view);
        initViews();

        // The && chain short-circuits, so only the first missing permission is requested here.
        // onRequestPermissionsResult then asks for the next one and starts the call after the last
        // is granted. If all three are already held, the call starts at once.
        if (checkPermission(Manifest.permission.RECORD_AUDIO, 22) &&
                checkPermission(Manifest.permission.CAMERA, 23) &&
                checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 24)) {
            startCallFlow();
        }
    }

    private void initViews() {
        muteButton = (CheckBox) findViewById(R.id.call_mute_button);
        muteButton.setOnCheckedChangeListener(muteListener);
        hangupButton = (ImageView) findViewById(R.id.call_button_hangup);
        callInLayout = (RelativeLayout) findViewById(R.id.call_layout_callin);
        remoteContainer = (FrameLayout) findViewById(R.id.remote_video_view_container);
        localContainer = (FrameLayout) findViewById(R.id.local_video_view_container);
    }

    /**
     * Reads the call parameters from the current intent, so onNewIntent must call setIntent first.
     * It needs rtcEngine from initAgoraEngine. It joins the channel, swaps the incoming-call panel
     * for the hang-up button, then starts the local preview.
     */
    private void startCall() {
        Intent intent = getIntent();
        intentInfo = intent.getStringExtra("intent_info");
        account = intent.getStringExtra("account");
        channelId = intent.getStringExtra("intent_id");
        orderCode = intent.getStringExtra("orderCode");
        joinChannel();
        callInLayout.setVisibility(View.GONE);
        hangupButton.setVisibility(View.VISIBLE);
        setupLocalPreview();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        Log.i(TAG, "onNewIntent");
        // A new launch intent restarts the call with its own extras. This assumes startCallFlow
        // already ran, since startCall uses rtcEngine.
        startCall();
    }

    @Override
    public void onFirstRemoteVideoDecoded2(final int uid, int width, int height, int elapsed) {
        Log.i(this.TAG,
                "onFirstRemoteVideoDecoded  uid:" + uid + " elapsed:" + elapsed);
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // Only the first remote user to produce video is bound. A later decode, whether
                // from another uid or a repeat of the same one, returns here.
                if (remoteUid != 0) {
                    return;
                }
                remoteUid = uid;
                setupRemoteVideo(uid);
            }
        });
    }

    @Override
    public void onUserOffline2(final int uid, int reason) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                // Closes the screen only when the departing user is the one bound in remoteUid.
                onPeerLeft(uid);
            }
        });
    }

    @Override
    public void onUserMuteVideo2(final int uid, final boolean muted) {
        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                setRemoteVideoMuted(uid, muted);
            }
        });
    }

    /**
     * Routes clicks by view id. The in-call hang-up button signals the end of the call, and the
     * incoming-call hang-up refuses the call and closes the screen. Other ids are ignored.
     */
    public void CallClickInit(View v) {
        switch (v.getId()) {
            case R.id.call_button_hangup:
                hangUp();
                break;
            case R.id.call_in_hangup:
                refuseCall();
                break;
            default:
                break;
        }
    }

    /**
     * Only signals the end of the call through the signaling client with channelId and account. It
     * neither leaves the RTC channel nor finishes the activity; leaving happens in onDestroy.
     */
    private void hangUp() {
        if (signalClient != null) {
            signalClient.channelInviteEnd(channelId, account, 0);
        }
    }

    /**
     * Sends the refusal when signaling is available, then finishes the activity whether or not it
     * was sent.
     */
    private void refuseCall() {
        if (signalClient != null) {
            signalClient.channelInviteRefuse(channelId, account, 0, "{\"msg\":}");
        }
        onEncCallClicked();
    }

    private CompoundButton.OnCheckedChangeListener muteListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // Checked means muted. rtcEngine is set only once startCallFlow has run.
            rtcEngine.muteLocalAudioStream(isChecked);
        }
    };

    @Override
    public void onJoinChannelSuccess2(String channel, int uid, int elapsed) {
        Log.i(TAG, "onJoinChannelSuccess channel: " + channel + " uid: " + uid);
    }

    public final void showToast(final String text) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), text, Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The engine comes from TApplication, so only the preview and the channel are ended here;
        // the engine object itself is not released.
        if (rtcEngine != null) {
            rtcEngine.stopPreview();
            rtcEngine.leaveChannel();
        }
        rtcEngine = null;
    }

    @Override
    public void onBackPressed() {
        // Signals the end of the call before the default back handling finishes the activity.
        hangUp();
        super.onBackPressed();
    }

    public void onSwitchCameraClicked(View view) {
        rtcEngine.switchCamera();
    }


    /**
     * Finishing leads to onDestroy, which stops the preview and leaves the channel.
     */
    public void onEncCallClicked() {
        finish();
    }

    /**
     * Both clients come from the TApplication singleton. configureEncoder runs right after and
     * uses rtcEngine directly.
     */
    private void initAgoraEngine() {
        signalClient = TApplication.getInstance().getSignalClient();
        rtcEngine = TApplication.getInstance().getRtcEngine();
        Log.i(TAG, "initializeAgoraEngine mRtcEngine :" + rtcEngine);
        if (rtcEngine != null)
            rtcEngine.setLogFile("/sdcard/sdklog.txt");
        configureEncoder();
    }

    /**
     * Enables video and sets encoding to 640x360 at 15 fps with a fixed portrait orientation.
     */
    private void configureEncoder() {
        rtcEngine.enableVideo();
        rtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(VideoEncoderConfiguration.VD_640x360,
                VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15, 0,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT));
    }

    /**
     * Until a remote user appears, the local camera fills remoteContainer as a full-size preview.
     * setupRemoteVideo later clears that container and moves the local view into localContainer.
     */
    private void setupLocalPreview() {
        SurfaceView surface = RtcEngine.CreateRendererView(getBaseContext());
        remoteContainer.addView(surface);
        rtcEngine.setupLocalVideo(new VideoCanvas(surface, 1, 0));
        remoteContainer.setVisibility(View.VISIBLE);
        int ret = rtcEngine.startPreview();
        Log.i(TAG, "setupLocalVideo startPreview enter << ret :" + ret);
    }

    private void joinChannel() {
        // The local uid is the stored member id parsed as an int, so a non-numeric member id
        // throws NumberFormatException here.
        int ret = rtcEngine.joinChannel(intentInfo, channelId, "Extra Optional Data", Integer.parseInt(UserInfoStore.getLocalUserInfo().getMemberId()));
        Log.i(TAG, "joinChannel enter ret :" + ret);
    }

    private void setupRemoteVideo(int uid) {
        Log.i(TAG, "setupRemoteVideo uid: " + uid + " " + remoteContainer.getChildCount());
        // Removes the full-size local preview that setupLocalPreview placed in remoteContainer, so
        // the remote surface becomes its only child.
        if (remoteContainer.getChildCount() >= 1) {
            remoteContainer.removeAllViews();
        }
        SurfaceView localSurface = RtcEngine.CreateRendererView(getBaseContext());
        // Lets the small local surface draw above the remote surface, which shares the screen with
        // it.
        localSurface.setZOrderMediaOverlay(true);
        localContainer.addView(localSurface);
        rtcEngine.setupLocalVideo(new VideoCanvas(localSurface, 1, 0));
        localContainer.setVisibility(View.VISIBLE);

        SurfaceView surface = RtcEngine.CreateRendererView(getBaseContext());
        remoteContainer.addView(surface);
        rtcEngine.setupRemoteVideo(new VideoCanvas(surface, 1, uid));
        remoteContainer.setVisibility(View.VISIBLE);
    }

    private void onPeerLeft(int uid) {
        if (uid == remoteUid) {
            finish();
        }
    }

    /**
     * Hides or shows the first child of the remote container only when that child's tag is an
     * Integer equal to uid. With no tag, nothing changes.
     */
    private void setRemoteVideoMuted(int uid, boolean muted) {
        FrameLayout container = (FrameLayout) findViewById(R.id.remote_video_view_container);
        SurfaceView surfaceView = (SurfaceView) container.getChildAt(0);
        Object tag = surfaceView.getTag();
        if (tag != null && (Integer) tag == uid) {
            surfaceView.setVisibility(muted ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Returns true only when the permission is already granted. Otherwise it starts an
     * asynchronous request, whose answer arrives in onRequestPermissionsResult under requestCode,
     * and returns false.
     */
    public boolean checkPermission(String permission, int requestCode) {
        Log.i(TAG, "checkSelfPermission " + permission + " " + requestCode);
        if (ContextCompat.checkSelfPermission(this,
                permission)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{permission},
                    requestCode);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permission, @NonNull int[] grantResults) {
        Log.i(TAG, "onRequestPermissionsResult " + (grantResults.length > 0 ? String.valueOf(grantResults[0]) : "") + " " + requestCode);

        // Codes 22, 23 and 24 chain microphone, camera and storage. Each grant requests the next
        // permission and the last one starts the call. Any denial shows a toast and closes the
        // screen, and an empty grantResults counts as a denial.
        switch (requestCode) {
            case 22: {
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkPermission(Manifest.permission.CAMERA, 23);
                } else {
                    showToast("No permission for " + Manifest.permission.RECORD_AUDIO);
                    onEncCallClicked();
                }
                break;
            }
            case 23: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, 24);
                } else {
                    showToast("No permission for " + Manifest.permission.CAMERA);
                    onEncCallClicked();
                }
                break;
            }
            case 24: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startCallFlow();
                } else {
                    showToast("No permission for " + Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    onEncCallClicked();
                }
            }
        }
    }

    private void startCallFlow() {
        initAgoraEngine();

        // Registers for engine callbacks before startCall joins, so events from that join reach
        // this activity.
        TApplication.getInstance().setVideoCallback(this);
        startCall();
    }
}
