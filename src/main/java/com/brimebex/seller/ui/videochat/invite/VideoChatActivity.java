/*
 * Runs one side of a video call on the RTC engine held by TApplication, then records and closes
 * the call through CallPresenter. initData binds the two containers and asks for audio, camera and
 * storage permissions in that order. Once they are granted, startCall configures the engine,
 * registers this activity for engine callbacks, and reads the token, account, channel and order
 * code from the intent before joining and starting the preview. The preview first fills the large
 * container; when the first remote frame decodes, the local view moves to a small overlay and the
 * remote stream takes the large one. When the remote user leaves, the activity uploads a call
 * record and finishes; the end-call button uploads the record and opens the booking detail.
 */
package com.brimebex.seller.ui.videochat.invite;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.brimebex.seller.R;
import com.brimebex.seller.common.TApplication;
import com.brimebex.seller.common.base.BaseActivity;
import com.brimebex.seller.common.base.presenter.BaseApiRequest;
import com.brimebex.seller.common.settings.UserInfoStore;
import com.brimebex.seller.model.BaseCommonBean;
import com.brimebex.seller.ui.videochat.VideoChatViewActivity;
import com.brimebex.seller.ui.videochat.booking.detail.BookingDetailActivity;
import com.brimebex.seller.util.LogUtil;

import io.agora.AgoraAPIOnlySignal;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.HashMap;

/**
 * video chat
 */

public class VideoChatActivity extends BaseActivity implements TApplication.VideoCallback,CallView {

    /**
     * The tag uses VideoChatViewActivity's simple name, so log lines from this class appear under
     * that other class's name.
     */
    private final String TAG = VideoChatViewActivity.class.getSimpleName();

    private RtcEngine rtcEngine;
    private FrameLayout remoteVideoContainer;
    private FrameLayout localVideoContainer;
    private AgoraAPIOnlySignal signal;
    /**
     * These are defaults only; loadIntentExtras overwrites channelId, token, account and
     * orderCode, and getStringExtra gives null for any missing extra.
     */
    private String channelId = "channelid";
    private String account;
    /**
     * Zero means no remote peer is bound yet; it is set once, from the first decoded remote video,
     * and only that uid's going offline ends the call.
     */
    private int remoteUid = 0;
    private String token = "";

    private String orderCode = "";
    private long callStartTime = 0;
    private long callEndTime = 0;



    @Override
    protected BaseApiRequest createPresenter() {
        // Later handlers cast the inherited presenter to CallPresenter, so this must keep
        // returning one.
        return createCallPresenter();
    }

    @Override
    public void onLoaded(BaseCommonBean bean) {
        // Called after saveCallRecord succeeds; it closes the screen.
        onInviteResult((BaseCommonBean) bean);
    }


    /**
     * Protected, so a subclass can override it and return a different CallPresenter.
     */
    protected CallPresenter createCallPresenter(){
        return new CallPresenter(this);
    }

    @Override
    protected void initData() {
        bindViews();
        // The && chain short-circuits, so only the first missing permission is requested here, and
        // onRequestPermissionsResult continues the chain. If all three are already granted, the
        // call starts at once.
        if (checkPermission(Manifest.permission.RECORD_AUDIO, PERMISSION_REQ_ID_AUDIO_RECORD) && checkPermission(Manifest.permission.CAMERA, PERMISSION_REQ_ID_CAMERA) && checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, PERMISSION_REQ_ID_WRITE_EXTERNAL_STORAGE)) {
            startCall();
        }
    }


    private void initializeAgoraEngine() {

        // Both objects come from the application instance rather than being built here; onDestroy
        // later leaves the channel on this shared engine.
        signal = TApplication.getInstance().getSignalClient();
        rtcEngine = TApplication.getInstance().getRtcEngine();
        Log.i(TAG, "initializeAgoraEngine mRtcEngine :" + rtcEngine);
        if (rtcEngine!=null){
            rtcEngine.setLogFile("/sdcard/sdklog.txt");
        }

        configureVideoEncoder();
    }

    private void configureVideoEncoder() {
        rtcEngine.enableVideo();
        rtcEngine.setVideoEncoderConfiguration(new VideoEncoderConfiguration(
                VideoEncoderConfiguration.VD_640x480, VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15, 0,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT));
    }

    /**
     * Before any remote user appears, the local camera (uid 0) is drawn in the large remote
     * container. setupRemoteVideo later clears this container and moves the local view to the
     * small one.
     */
    private void startLocalPreview(){
        SurfaceView surface = RtcEngine.CreateRendererView(getBaseContext());
        remoteVideoContainer.addView(surface);
        rtcEngine.setupLocalVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, 0));
        remoteVideoContainer.setVisibility(View.VISIBLE);
        // ret is only logged; a failed preview does not stop the call.
        int ret = rtcEngine.startPreview();
        Log.i(TAG, "setupLocalVideo startPreview enter << ret :" + ret);
    }





    /**
     * Runs once, for the first remote uid. The local preview is removed from the large container
     * first, so the remote surface becomes its only child, the one setRemoteVideoVisibility reads
     * with getChildAt(0). setZOrderMediaOverlay draws the small local surface above the remote
     * one.
     */
    private void setupRemoteVideo(int uid) {
        Log.i(TAG, "setupRemoteVideo uid: " + uid + " " + remoteVideoContainer.getChildCount());
        if (remoteVideoContainer.getChildCount() >= 1)
            remoteVideoContainer.removeAllViews();

        SurfaceView local = RtcEngine.CreateRendererView(getBaseContext());
        local.setZOrderMediaOverlay(true);
        localVideoContainer.addView(local);
        rtcEngine.setupLocalVideo(new VideoCanvas(local, VideoCanvas.RENDER_MODE_HIDDEN, 0));
        localVideoContainer.setVisibility(View.VISIBLE);

        SurfaceView surface = RtcEngine.CreateRendererView(getBaseContext());
        remoteVideoContainer.addView(surface);
        rtcEngine.setupRemoteVideo(new VideoCanvas(surface, VideoCanvas.RENDER_MODE_HIDDEN, uid));
        remoteVideoContainer.setVisibility(View.VISIBLE);
    }

    private void joinChannel() {
        // The stored member id string becomes the numeric uid, so an id that is not a number
        // throws NumberFormatException here.
        int ret = rtcEngine.joinChannel(token, channelId, "Extra Optional Data",
                Integer.parseInt(UserInfoStore.getLocalUserInfo().getMemberId()));
        Log.i(TAG, "joinChannel enter ret :"+ret);
    }

    private void handleRemoteUserOffline(final int uid){
        LogUtil.debug("kpt","zzz");
        // Departures of any other uid are ignored.
        if (uid == remoteUid) {
            // Durations are differences in epoch seconds. For example, with join at 1010, the user
            // leaving at 1070 and an inviteTime extra of 1000 in seconds, callStartInSeconds is 60
            // and dialInSeconds is 70. Without the extra, the default 0 makes dialInSeconds the
            // full current epoch seconds.
            long startTime = System.currentTimeMillis()/1000;
            callEndTime = System.currentTimeMillis()/1000;
            // The signalling invite for this channel and account ends only when a signal client
            // exists.
            if (signal!=null){
                signal.channelInviteEnd(channelId, account, 0);
            }
            HashMap<String ,Object> params = new HashMap<>();
            params.put("channel",channelId);
            params.put("orderCode",orderCode);
            params.put("callStartInSeconds",startTime - callStartTime);
            params.put("dialInSeconds",startTime - getIntent().getLongExtra("inviteTime",0));
            params.put("callEndInSeconds",0);
            ((CallPresenter) presenter).saveCallRecord(params);
        }
    }

    private void setRemoteVideoVisibility(int uid, boolean muted){
        // Acts only when the first child of the remote container has a tag equal to uid; GONE
        // hides the surface while that peer's video is muted.
        FrameLayout videoView = (FrameLayout) findViewById(R.id.remote_video_view_container);
        SurfaceView surface = (SurfaceView) videoView.getChildAt(0);
        if (surface.getTag() != null && (int) surface.getTag() == uid) {
            surface.setVisibility(muted ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * The extras are read before joinChannel because it uses token and channelId. onNewIntent
     * calls this again after replacing the intent.
     */
    private void loadIntentExtras(){
        Intent intent = getIntent();
        token = intent.getStringExtra("intent_info");
        account = intent.getStringExtra("account");
        channelId = intent.getStringExtra("intent_id");
        orderCode = intent.getStringExtra("orderCode");
        joinChannel();
        startLocalPreview();
    }

    /**
     * initializeAgoraEngine must run first, because loadIntentExtras joins and previews through
     * rtcEngine.
     */
    private void startCall() {
        initializeAgoraEngine();
        TApplication.getInstance().setVideoCallback(this);
        loadIntentExtras();
    }



    @Override
    protected int getLayoutId() {
        return R.layout.activity_video_chat;
    }



    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, so loadIntentExtras and later
        // inviteTime reads see its extras.
        setIntent(intent);
        Log.i(TAG, "onNewIntent");
        loadIntentExtras();
    }

    /**
     * Back is swallowed by not calling super; the screen closes through the end-call button or the
     * end of the call.
     */
    @Override
    public void onBackPressed() {
    }

    /**
     * Selected means muted. While muted the small local surface, once there, is hidden and no
     * longer drawn as an overlay.
     */
    public void onLocalVideoMuteClicked(View view) {
        ImageView iv = (ImageView) view;
        if (iv.isSelected()) {
            iv.setSelected(false);
            iv.clearColorFilter();
        } else {
            iv.setSelected(true);
            iv.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
        }

        // The button's selected state is the mute flag sent to the engine.
        rtcEngine.muteLocalVideoStream(iv.isSelected());

        FrameLayout videoView = (FrameLayout) findViewById(R.id.local_video_view_container);
        SurfaceView surface = (SurfaceView) videoView.getChildAt(0);
        // Until a remote stream arrives the preview is in the large container and this one is empty.
        if (surface != null) {
            surface.setZOrderMediaOverlay(!iv.isSelected());
            surface.setVisibility(iv.isSelected() ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Uses the same toggle as video mute: selection both tints the icon and mutes outgoing audio.
     */
    public void onLocalAudioMuteClicked(View view) {
        ImageView iv = (ImageView) view;
        if (iv.isSelected()) {
            iv.setSelected(false);
            iv.clearColorFilter();
        } else {
            iv.setSelected(true);
            iv.setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
        }
        rtcEngine.muteLocalAudioStream(iv.isSelected());
    }

    public void onSwitchCameraClicked(View view) {
        rtcEngine.switchCamera();
    }

    /**
     * Also called with a null view when a permission is denied. It builds the same record as
     * handleRemoteUserOffline, and finishCallRecord then opens the booking detail whether or not
     * the upload succeeds.
     */
    public void onEncCallClicked(View view) {
        long startTime = System.currentTimeMillis()/1000;
        HashMap<String ,Object> params = new HashMap<>();
        params.put("channel",channelId);
        params.put("orderCode",orderCode);
        params.put("callStartInSeconds",startTime - callStartTime);
        params.put("dialInSeconds",startTime - getIntent().getLongExtra("inviteTime",0));
        params.put("callEndInSeconds",0);
        ((CallPresenter) presenter).finishCallRecord(params);
    }


    private void bindViews() {
        remoteVideoContainer = (FrameLayout) findViewById(R.id.remote_video_view_container);
        localVideoContainer = (FrameLayout) findViewById(R.id.local_video_view_container);
    }

    //Init Permisson
    private static final int PERMISSION_REQ_ID_AUDIO_RECORD = 22;
    /**
     * Audio is 22, so camera is 23 and storage 24; onRequestPermissionsResult tells the steps
     * apart by these codes.
     */
    private static final int PERMISSION_REQ_ID_CAMERA = PERMISSION_REQ_ID_AUDIO_RECORD + 1;
    private static final int PERMISSION_REQ_ID_WRITE_EXTERNAL_STORAGE = PERMISSION_REQ_ID_CAMERA + 1;

    /**
     * Requests a single missing permission and returns false, leaving the outcome to
     * onRequestPermissionsResult; true means it was already granted.
     */
    public boolean checkPermission(String permission, int requestCode) {
        Log.i(TAG, "checkSelfPermission " + permission + " " + requestCode);
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{permission},
                    requestCode);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // grantResults is empty when the request was interrupted
        Log.i(TAG, "onRequestPermissionsResult " + (grantResults.length > 0 ? String.valueOf(grantResults[0]) : "") + " " + requestCode);

        // Each granted step requests the next permission, and the storage grant starts the call.
        // Any denial shows an error and ends the call as the end-call button would.
        switch (requestCode) {
            case PERMISSION_REQ_ID_AUDIO_RECORD: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkPermission(Manifest.permission.CAMERA, PERMISSION_REQ_ID_CAMERA);
                } else {
                    onError3("No permission for " + Manifest.permission.RECORD_AUDIO);
                    onEncCallClicked(null);
                }
                break;
            }
            case PERMISSION_REQ_ID_CAMERA: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, PERMISSION_REQ_ID_WRITE_EXTERNAL_STORAGE);
                } else {
                    onError3("No permission for " + Manifest.permission.CAMERA);
                    onEncCallClicked(null);
                }
                break;
            }
            case PERMISSION_REQ_ID_WRITE_EXTERNAL_STORAGE: {
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startCall();
                } else {
                    onError3("No permission for " + Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    onEncCallClicked(null);
                }
                break;
            }
        }
    }
    @Override
    public void onFirstRemoteVideoDecoded2(final int uid, int width, int height, int elapsed) {
        // Each engine callback below hands its work to the UI thread, because the handlers touch
        // views.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Only the first remote uid to decode is bound, so setupRemoteVideo never rebuilds
                // the containers for a later user.
                if (remoteUid != 0){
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
                handleRemoteUserOffline(uid);
            }
        });
    }

    @Override
    public void onUserMuteVideo2(final int uid, final boolean muted) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setRemoteVideoVisibility(uid, muted);
            }
        });
    }

    @Override
    public void onJoinChannelSuccess2(String channel, int uid, int elapsed) {
        // Join success stamps the call start in epoch seconds, the base for callStartInSeconds.
        callStartTime = System.currentTimeMillis()/1000;
        Log.i(TAG, "onJoinChannelSuccess channel: " + channel + " uid: " + uid + "starttime:"+ callStartTime);

    }

    @Override
    protected void onDestroy() {
        // Stops the preview and leaves the channel on the shared engine, then drops this
        // activity's reference; this code does not destroy the engine.
        super.onDestroy();
        /**leaving channel when activity is destroyed**/
        if (rtcEngine!=null){
            rtcEngine.stopPreview();
            rtcEngine.leaveChannel();
        }
        rtcEngine = null;
    }

    /**
     * Reached through onLoaded after saveCallRecord succeeds; it only closes the screen.
     */
    public void onInviteResult(BaseCommonBean response) {
        finish();
    }

    @Override
    public void onFail(String msg) {
        LogUtil.debug("msg",msg);
        finish();
    }

    @Override
    public void navigateToBookingDetail() {
        // The order code goes in the bundle under the key code for BookingDetailActivity, and
        // finish removes the call screen behind it.
        Bundle mBundle = new Bundle();
        mBundle.putString("code", orderCode);
        openActivity(BookingDetailActivity.class, mBundle);
        finish();
    }
}
