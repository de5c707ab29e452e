/*
 * Process-wide singleton that drives the RTC engine owned by the application's worker thread for a
 * live viewing room. setContext must come first, with an Activity that is also an AGEventHandler.
 * initEvent then starts the worker, registers that handler, joins the room's channel as
 * broadcaster under the logged-in uid and mutes the mic. setupLocalVideo and setupRemoteVideo
 * attach one render view per uid and record its container in a map. deInitEvent clears that map
 * before leaving the channel. The permission checks request what is missing and, once everything
 * is granted, rebuild the worker thread and rejoin. doHandleExtraCallback turns volume reports
 * into EventBus events listing who is speaking.
 */
package com.telbemex.liveutil;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.SurfaceView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;

import com.telbemex.QianwaApplication;
import com.telbemex.bean.ViewingRoomInfoBean;
import com.telbemex.event.LiveSpeakEvent;
import com.telbemex.utils.LoginManager;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.agora.RtcChannelPublishHelper;
import io.agora.mediaplayer.AgoraMediaPlayerKit;
import io.agora.rtc.Constants;
import io.agora.rtc.IRtcEngineEventHandler;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AGUtils {


    /**
     * Cast to Activity, AGEventHandler and FragmentActivity by different methods, so it must be
     * all three when those methods run.
     */
    private Context context;

    /**
     * Key 0 is the local camera and any other key is a remote uid. While an entry exists, setup
     * calls for that key return at once, until deInitEvent or initEvent clears the map.
     */
    private volatile HashMap<Integer, RelativeLayout> mCameraContainerMap = new HashMap<>();

    private volatile static AGUtils mInstance;
    /**
     * Static and updated only by openLocalVideo and closeLocalVideo; setProfile disables local
     * video without changing it.
     */
    private volatile static boolean isOpenLocalVideo = false;

    /**
     * Double-checked locking on a volatile field, so threads racing on the first call still share
     * one instance.
     */
    public static AGUtils getInstance() {
        if (mInstance == null) {
            synchronized (AGUtils.class) {
                if (mInstance == null) {
                    mInstance = new AGUtils();
                }
            }
        }
        return mInstance;
    }

    public void setContext(Context mctx) {
        this.context = mctx;
    }

    public Context getContext() {
        return context;
    }

    /**
     * initWorkerThread must run first, because event(), worker() and rtcEngine() all read the
     * worker thread. With no intent extras, the handler stays registered but no channel is joined.
     * The ViewingRoomInfo extra must be present, and the "uid" entry must be numeric, or this
     * throws.
     */
    public void initEvent() {
        ((QianwaApplication) QianwaApplication.getmContext()).initWorkerThread();
        event().addEventHandler((AGEventHandler) getContext());

        ((Activity) getContext()).getIntent();
        Bundle extras = ((Activity) getContext()).getIntent().getExtras();
        if (extras == null) {
            return;
        }
        ViewingRoomInfoBean infoBean = (ViewingRoomInfoBean)extras.getSerializable("ViewingRoomInfo");
        String channel = infoBean.getChatroomId();

        // The broadcasting profile and broadcaster role are set before joining, so the join uses
        // them.
        setProfile();
        worker().joinChannel(channel, Integer.parseInt(LoginManager.userInfo.get("uid")));
        getInstance().closeMike();
        mCameraContainerMap.clear();
    }

    /**
     * Clearing the map first lets later setup calls attach fresh views. The handler is removed
     * only if a worker thread still exists.
     */
    public void deInitEvent() {
        mCameraContainerMap.clear();
        doLeaveChannel();
        if (event() != null) {
            event().removeEventHandler((AGEventHandler) getContext());
        }
    }

    /**
     * Stops or resumes publishing the local audio stream; the channel connection stays up.
     */
    public void openMike() {
        rtcEngine().muteLocalAudioStream(false);
    }

    public void closeMike() {
        rtcEngine().muteLocalAudioStream(true);
    }

    /**
     * Stops or resumes receiving audio from one remote uid only.
     */
    public void openVoice4ID(int uid) {
        rtcEngine().muteRemoteAudioStream(uid, false);
    }

    public void closeVoice4ID(int uid) {
        rtcEngine().muteRemoteAudioStream(uid, true);
    }

    /**
     * Applies to every remote user at once, including users who join later.
     */
    public void openVoice() {
        rtcEngine().muteAllRemoteAudioStreams(false);
    }

    public void closeVoice() {
        rtcEngine().muteAllRemoteAudioStreams(true);

    }


    /**
     * Sets how loud this user's audio plays on this device, 0 here and 250 in openMike4ID; the
     * remote stream keeps arriving either way.
     */
    public void closeMike4ID(int uid) {
        rtcEngine().adjustUserPlaybackSignalVolume(uid, 0);
    }

    public void openMike4ID(int uid) {
        rtcEngine().adjustUserPlaybackSignalVolume(uid, 250);
    }

    /**
     * Switches local camera capture and keeps the static flag in step.
     */
    public void openLocalVideo(){
        rtcEngine().enableLocalVideo(true);
        isOpenLocalVideo =true;
    }
    public void closeLocalVideo(){
        rtcEngine().enableLocalVideo(false);
        isOpenLocalVideo = false;
    }
    public boolean isOpenLocalVideo(){
        return isOpenLocalVideo;
    }


    /**
     * A second call does nothing while key 0 is present, even with a different container. The new
     * SurfaceView fills the container, and uid 0 in the canvas binds it to the local camera.
     */
    public void setupLocalVideo(final RelativeLayout mLocalContainer) {

        // key 0 holds the local camera view
        if (mCameraContainerMap.get(0) != null) {
            return;
        }

        RtcEngine rtcEngine = rtcEngine();

        rtcEngine.enableVideo();

        SurfaceView view = RtcEngine.CreateRendererView(getContext());
        view.setZOrderMediaOverlay(false);
        mLocalContainer.addView(view, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));
        // RENDER_MODE_HIDDEN scales the video to fill the view and crops whatever overflows.
        rtcEngine.setupLocalVideo(new VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, 0));


        mCameraContainerMap.put(0, mLocalContainer);


    }


    /**
     * Works like setupLocalVideo but binds the view to the given remote uid and stores it under
     * that uid.
     */
    public void setupRemoteVideo(int uid, final RelativeLayout mRemoteContainer) {

        if (mCameraContainerMap.get(uid) != null) {
            return;
        }

        RtcEngine rtcEngine = rtcEngine();
        rtcEngine.enableVideo();
        SurfaceView view = RtcEngine.CreateRendererView(getContext());
        view.setZOrderMediaOverlay(false);
        mRemoteContainer.addView(view, new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));


        rtcEngine.setupRemoteVideo(new VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, uid));


        mCameraContainerMap.put(uid, mRemoteContainer);


    }

    /**
     * Returns null when no view has been attached for the uid.
     */
    public RelativeLayout getVideoView(int uid) {
        return mCameraContainerMap.get(uid);
    }


    /**
     * Unbinds the renderer by passing a null view. The map entry and the SurfaceView stay in
     * place, so setupRemoteVideo for this uid keeps returning early until the map is cleared.
     */
    public void removeRemoteVideo(int uid) {
        rtcEngine().setupRemoteVideo(new VideoCanvas(null, VideoCanvas.RENDER_MODE_HIDDEN, uid));
    }


    /**
     * Hands the player and the engine to the publish helper singleton, which publishVideo and
     * publishAudio then use.
     */
    public void attachPlayerToRtc(AgoraMediaPlayerKit mPlayerKit) {
        RtcChannelPublishHelper.getInstance().attachPlayerToRtc(mPlayerKit, rtcEngine());
    }

    public void publishVideo(){
        RtcChannelPublishHelper instance = RtcChannelPublishHelper.getInstance();
        instance.publishVideo();
    }

    public void publishAudio(){
        RtcChannelPublishHelper instance = RtcChannelPublishHelper.getInstance();
        instance.publishAudio();
    }


    /**
     * Sets live broadcasting with chatroom entertainment audio, camera off and the broadcaster
     * role, so this user can publish once the mic is opened.
     */
    public void setProfile() {
        RtcEngine rtcEngine = rtcEngine();
        rtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
        rtcEngine.setAudioProfile(Constants.AUDIO_PROFILE_DEFAULT, Constants.AUDIO_SCENARIO_CHATROOM_ENTERTAINMENT);
        rtcEngine.enableLocalVideo(false);
        rtcEngine.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);

        // Requests volume reports every 1500 ms with smoothing 3 and local voice detection on.
        rtcEngine.enableAudioVolumeIndication(1500, 3, true);
        // Raises playback volume to 400, where 100 is the original level.
        rtcEngine.adjustPlaybackSignalVolume(400);
        //当前设备录制声音大小
        rtcEngine.adjustRecordingSignalVolume(400);

    }

    /**
     * Unlike event(), there is no null check on the worker thread, so every mic, voice and video
     * call needs initWorkerThread to have run.
     */
    protected RtcEngine rtcEngine() {
        return ((QianwaApplication) QianwaApplication.getmContext()).getWorkerThread().getRtcEngine();
    }

    /**
     * Leaves the channel named in the worker's engine config; does nothing if the worker thread is
     * gone.
     */
    public void doLeaveChannel() {
        if (worker() != null)
            worker().leaveChannel(config().mChannel);
    }

    private void doConfigEngine(int cRole) {
        worker().configEngine(cRole);
    }


    protected final WorkerThread worker() {
        return ((QianwaApplication) QianwaApplication.getmContext()).getWorkerThread();
    }


    protected final EngineConfig config() {
        return ((QianwaApplication) QianwaApplication.getmContext()).getWorkerThread().getEngineConfig();
    }

    /**
     * Returns null while no worker thread exists; deInitEvent relies on this.
     */
    protected final LiveEngineEventHandler event() {
        if (((QianwaApplication) QianwaApplication.getmContext()).getWorkerThread() == null) {
            return null;
        }
        ((QianwaApplication) QianwaApplication.getmContext()).getWorkerThread();
        return ((QianwaApplication) QianwaApplication.getmContext()).getWorkerThread().eventHandler();
    }

    /**
     * Branches on a numeric event type, and the layout of data depends on that type.
     */
    public void doHandleExtraCallback(int type, Object... data) {
        switch (type) {
            case 8: {
                // volume indication: collect the uids of users currently speaking
                IRtcEngineEventHandler.AudioVolumeInfo[] infos = (IRtcEngineEventHandler.AudioVolumeInfo[]) data[0];
                List<Integer> mSpeakIdList = new ArrayList<>();
                for (IRtcEngineEventHandler.AudioVolumeInfo audioVolumeInfo : infos) {
                    int index = audioVolumeInfo.uid;
                    int volume = audioVolumeInfo.volume;
                    // Only volumes above 50 count as speaking. For example, reports (uid 0, 80),
                    // (1234, 30) and (567, 120), with login uid "42", give [42, 567]. The event is
                    // posted on every report, even when the list is empty.
                    if (volume > 50) {
                        // uid 0 stands for the local user
                        if (index == 0) {
                            mSpeakIdList.add(Integer.valueOf(LoginManager.userInfo.get("uid")));
                        } else {
                            mSpeakIdList.add(index);
                        }
                    }
                }
                LiveSpeakEvent event = new LiveSpeakEvent(mSpeakIdList);
                EventBus.getDefault().post(event);
                break;
            }
            case 9: {
                int code = (Integer) data[0];
                String message = (String) data[1];
                break;
            }
            case 10: {
                int uid = (Integer) data[0];
                int quality = (Integer) data[1];
                short delay = (Short) data[2];
                short lost = (Short) data[3];
                break;
            }
            case 13: {
                int uid = (int) data[0];
                break;
            }
            default:
                break;
        }
    }

    /**
     * Returns true only when all three permissions are already granted. Otherwise it starts a
     * request, returns false at once, and handles the answer later. RxPermissions emits true only
     * when every requested permission is granted, and a denial does nothing.
     */
    public boolean checkSelfPermissions() {
        RxPermissions rxPermission = new RxPermissions((FragmentActivity) context);
        if (!rxPermission.isGranted(CAMERA) ||
                !rxPermission.isGranted(RECORD_AUDIO) ||
                !rxPermission.isGranted(WRITE_EXTERNAL_STORAGE)

        ) {
            rxPermission
                    .request(CAMERA, RECORD_AUDIO, WRITE_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        if (granted) {//允许
                            // The old worker is torn down only after leaving the channel and
                            // removing the handler, so those calls still reach it; then a new
                            // worker is started and the channel is joined again.
                            AGUtils.getInstance().deInitEvent();
                            ((QianwaApplication) QianwaApplication.getmContext()).deInitWorkerThread();
                            ((QianwaApplication) QianwaApplication.getmContext()).initWorkerThread();
                            AGUtils.getInstance().initEvent();
                            AGUtils.getInstance().closeMike();
                        }
                    });
            return false;
        }
        return true;
    }

    /**
     * Same flow as checkSelfPermissions, but checks only camera and storage, not audio recording.
     */
    public boolean checkSelfCameraPermissions() {
        RxPermissions rxPermission = new RxPermissions((FragmentActivity) context);
        if (!rxPermission.isGranted(CAMERA) ||
                !rxPermission.isGranted(WRITE_EXTERNAL_STORAGE)

        ) {
            rxPermission
                    .request(CAMERA, WRITE_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        if (granted) {//允许
                            AGUtils.getInstance().deInitEvent();
                            ((QianwaApplication) QianwaApplication.getmContext()).deInitWorkerThread();
                            ((QianwaApplication) QianwaApplication.getmContext()).initWorkerThread();
                            AGUtils.getInstance().initEvent();
                            AGUtils.getInstance().closeMike();
                        }
                    });
            return false;
        }
        return true;
    }


    /**
     * Checks and requests the same three permissions as checkSelfPermissions, with the same
     * rebuild once they are granted.
     */
    public boolean checkSelfAllPermissions() {
        RxPermissions rxPermission = new RxPermissions((FragmentActivity) context);
        if (!rxPermission.isGranted(CAMERA) ||
                !rxPermission.isGranted(RECORD_AUDIO) ||
                !rxPermission.isGranted(WRITE_EXTERNAL_STORAGE)
        ) {
            rxPermission
                    .request(CAMERA, RECORD_AUDIO,WRITE_EXTERNAL_STORAGE)
                    .subscribe(granted -> {
                        if (granted) {//允许
                            AGUtils.getInstance().deInitEvent();
                            ((QianwaApplication) QianwaApplication.getmContext()).deInitWorkerThread();
                            ((QianwaApplication) QianwaApplication.getmContext()).initWorkerThread();
                            AGUtils.getInstance().initEvent();
                            AGUtils.getInstance().closeMike();
                        }
                    });
            return false;
        }
        return true;
    }
}
