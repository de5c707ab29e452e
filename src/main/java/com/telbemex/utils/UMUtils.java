/*
 * Sets up Umeng analytics and push for the app and turns taps on push notifications into screen
 * launches. Callers get the shared object from getInstance, may call preInitUM, then call initUM.
 * initUM starts the SDK with the channel read by VersionUtils, turns on automatic page collection,
 * registers with the push service and installs the message and click handlers, then registers the
 * vendor push channels. Custom notification actions read pushType, pushValue, pushTitle and
 * pushSubTitle from the message extras to choose which screen to open and what to pass to it.
 */
package com.telbemex.utils;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.telbemex.QianwaApplication;
import com.telbemex.mvp.ui.activity.PlayActivity;
import com.telbemex.mvp.ui.activity.PlayListActivity;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

import java.util.HashMap;

import org.android.agoo.huawei.HuaWeiRegister;
import org.android.agoo.mezu.MeizuRegister;
import org.android.agoo.oppo.OppoRegister;
import org.android.agoo.vivo.VivoRegister;
import org.android.agoo.xiaomi.MiPushRegistar;

public class UMUtils {
    private static UMUtils instance;

    private static final String TAG = "com.telbemex";


    private UMUtils() {
    }

    /**
     * Creates the instance on the first call; every later call returns that same object.
     */
    public static UMUtils getInstance() {
        if (instance == null) {
            instance = new UMUtils();
        }
        return instance;
    }

    /**
     * Passes the same app key and channel as initUM, but no device type or message secret.
     */
    public void preInitUM(Context context) {
        UMConfigure.preInit(context, "YOUR_UMENG_APP_KEY", VersionUtils.getChannelName());
    }

    public void initUM(final Context context){
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY",VersionUtils.getChannelName(), UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET");

        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        UMConfigure.setProcessEvent(true);

        PushAgent mPushAgent = PushAgent.getInstance(context);

        // When no agent is returned, this stops before any push handler or vendor channel is set
        // up.
        if (mPushAgent == null){
            return;
        }
        //注册推送服务
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
            }

            @Override
            public void onFailure(String s, String s1) {

            }
        });
        mPushAgent.setMessageHandler(new UmengMessageHandler() {
            /**
             * 自定义消息的回调方法
             * */
            @Override
            public void dealWithCustomMessage(final Context context, final UMessage msg) {
            }
        });
                mPushAgent.setNotificationClickHandler(new UmengNotificationClickHandler() {
            @Override
            public void launchApp(Context context, UMessage uMessage) {
                super.launchApp(context, uMessage);
            }

            @Override
            public void openUrl(Context context, UMessage uMessage) {
                super.openUrl(context, uMessage);
            }

            @Override
            public void openActivity(Context context, UMessage uMessage) {
                super.openActivity(context, uMessage);
                // Shows a long toast after the SDK's default handling has run.
                Toast.makeText(context, "openActivity", Toast.LENGTH_LONG).show();
            }

            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                HashMap<String ,String> stringStringHashMap = (HashMap<String ,String>)msg.extra;
                // The pushType branches below run only when isAppAlive returns a non-zero result
                // for the package.
                if(SysUtils.isAppAlive(context,"com.telbemex") == 0){

                }else{
                    // With extras {pushType:"1", pushValue:"abc"}, PlayActivity starts with
                    // linkvalue "abc".
                    if("1".equals(stringStringHashMap.get("pushType"))){
                        Intent intent =new Intent(context, PlayActivity.class);
                        // Starting an activity from a context that may not be an Activity needs a
                        // new task.
                        intent.addFlags(intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("linkvalue",stringStringHashMap.get("pushValue"));
                        context.startActivity(intent);

                    }else if("2".equals(stringStringHashMap.get("pushType"))){
                        // Type "2" opens the box list. Any other or missing pushType starts
                        // nothing.
                        Intent intent =new Intent(context, PlayListActivity.class);
                        intent.addFlags(intent.FLAG_ACTIVITY_NEW_TASK);

                        // pushValue must be a decimal number: "42" becomes boxId 42L, while a
                        // missing or non-numeric value makes Long.valueOf throw
                        // NumberFormatException.
                        intent.putExtra("boxId",Long.valueOf(stringStringHashMap.get("pushValue")));
                        intent.putExtra("title",stringStringHashMap.get("pushTitle"));
                        intent.putExtra("description",stringStringHashMap.get("pushSubTitle"));
                        context.startActivity(intent);

                    }
                }
            }
        });
        MiPushRegistar.register(context, "YOUR_XIAOMI_APP_ID", "YOUR_XIAOMI_APP_KEY");

        // Throws ClassCastException unless the context passed to initUM is the QianwaApplication
        // object.
        HuaWeiRegister.register((QianwaApplication)context);

        MeizuRegister.register(context, "YOUR_MEIZU_APP_ID", "YOUR_MEIZU_APP_KEY");

        OppoRegister.register(context, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET");

        VivoRegister.register(context);
    }


}
