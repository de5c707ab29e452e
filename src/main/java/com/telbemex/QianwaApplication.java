package com.telbemex;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import com.blankj.utilcode.util.Utils;
import com.telbemex.liveutil.WorkerThread;
import com.telbemex.utils.FileUtils;
import com.telbemex.utils.LoginManager;
import com.telbemex.utils.RongIMUtils;
import com.telbemex.utils.UMUtils;

import java.util.Map;

/**
 * The app's process: it restores the stored login at start, starts Umeng and Rong once the privacy
 * agreement is accepted (on the first run MainFragment does that when the user accepts), and owns the
 * RTC worker thread of the live rooms.
 */
public class QianwaApplication extends Application {

    private static Context mContext;
    /**
     * The chat room the user is in, read when inviting and sending gifts.
     */
    public static String chatRoomId;

    private WorkerThread mWorkerThread;

    public static Context getmContext() {
        return mContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = this;
        Utils.init(this);
        // Umeng's compliant pre-init collects nothing before the agreement.
        UMUtils.getInstance().preInitUM(this);
        Map<String, String> first = (Map<String, String>) FileUtils.loadShared(this, "user_fitst", "");
        if (first != null && "1".equals(first.get("isFirst")) && isMainProcess()) {
            UMUtils.getInstance().initUM(this);
            RongIMUtils.init(this);
        }
        // SplashActivity reads the login at once.
        LoginManager.loginByAuto(this);
    }

    /**
     * Rong and Umeng push run parts of the app in processes of their own ("package:name"); the SDKs
     * are started in the main process only.
     */
    private boolean isMainProcess() {
        String process = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? Application.getProcessName() : null;
        return process == null || !process.contains(":");
    }

    public synchronized void initWorkerThread() {
        if (mWorkerThread == null) {
            mWorkerThread = new WorkerThread(getApplicationContext());
            mWorkerThread.start();
            mWorkerThread.waitForReady();
        }
    }

    public synchronized WorkerThread getWorkerThread() {
        return mWorkerThread;
    }

    public synchronized void deInitWorkerThread() {
        if (mWorkerThread == null) {
            return;
        }
        mWorkerThread.exit();
        try {
            mWorkerThread.join();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        mWorkerThread = null;
    }
}
