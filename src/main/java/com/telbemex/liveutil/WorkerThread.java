package com.telbemex.liveutil;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import io.agora.rtc.RtcEngine;

/**
 * The thread that owns the RTC engine: it creates the engine when it starts, and joins, leaves and
 * configures channels in order on its own looper. The application starts one and waits until it is
 * ready.
 */
public class WorkerThread extends Thread {

    private static final String AGORA_APP_ID = "YOUR_AGORA_APP_ID";

    private final Context mContext;
    private final EngineConfig mEngineConfig = new EngineConfig();
    private final LiveEngineEventHandler mEngineEventHandler = new LiveEngineEventHandler();
    private RtcEngine mRtcEngine;
    private Handler mWorkerHandler;
    private boolean mReady;

    public WorkerThread(Context context) {
        super("RtcWorkerThread");
        mContext = context.getApplicationContext();
    }

    @Override
    public void run() {
        Looper.prepare();
        mRtcEngine = RtcEngine.create(mContext, AGORA_APP_ID, mEngineEventHandler.mRtcEventHandler);
        mWorkerHandler = new Handler(Looper.myLooper());
        synchronized (this) {
            mReady = true;
            notifyAll();
        }
        Looper.loop();
        RtcEngine.destroy();
        mRtcEngine = null;
    }

    /** Blocks until run has created the engine. */
    public synchronized void waitForReady() {
        while (!mReady) {
            try {
                wait(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }

    public RtcEngine getRtcEngine() {
        return mRtcEngine;
    }

    public EngineConfig getEngineConfig() {
        return mEngineConfig;
    }

    public LiveEngineEventHandler eventHandler() {
        return mEngineEventHandler;
    }

    public void joinChannel(final String channel, final int uid) {
        post(new Runnable() {
            @Override
            public void run() {
                mRtcEngine.joinChannel(null, channel, null, uid);
                mEngineConfig.mChannel = channel;
                mEngineConfig.mUid = uid;
            }
        });
    }

    public void leaveChannel(final String channel) {
        post(new Runnable() {
            @Override
            public void run() {
                if (mRtcEngine != null) {
                    mRtcEngine.leaveChannel();
                }
                mEngineConfig.reset();
            }
        });
    }

    public void configEngine(final int cRole) {
        post(new Runnable() {
            @Override
            public void run() {
                mEngineConfig.mClientRole = cRole;
                mRtcEngine.setClientRole(cRole);
            }
        });
    }

    /** Ends the looper; the engine is destroyed as the thread finishes. */
    public void exit() {
        post(new Runnable() {
            @Override
            public void run() {
                Looper.myLooper().quit();
            }
        });
    }

    private void post(Runnable action) {
        waitForReady();
        mWorkerHandler.post(action);
    }
}
