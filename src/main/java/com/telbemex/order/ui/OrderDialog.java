/*
 * Shows a payment dialog for an order and pays it either through Alipay or from the Wa balance,
 * then reports the outcome by toast, success dialog and EventBus event. showPayDialog binds and
 * fills the views from an OrderDialogBean and, except for order type "2", fetches the balance that
 * decides whether the Wa row pays at once or opens WalletActivity. The Alipay path posts a
 * pre-order, runs the SDK on a worker thread, passes its result to a Handler and reports it to the
 * server, whose answer picks the success, cancel or failure handler. Lifecycle callbacks register
 * this object as the WXPayEntryActivity listener between start and stop.
 */
package com.telbemex.order.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.google.gson.Gson;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.telbemex.NetWork.HttpClient;
import com.telbemex.NetWork.ResponseData;
import com.telbemex.R;
import com.telbemex.bean.NotifyPayResultBean;
import com.telbemex.bean.OrderDialogBean;
import com.telbemex.bean.PreOrderBean;
import com.telbemex.bean.WalletBalanceBean;
import com.telbemex.event.PaySuccessEvent;
import com.telbemex.event.RechargeSuccessEvent;
import com.telbemex.mvp.ui.activity.WalletActivity;
import com.telbemex.order.PayResult;
import com.telbemex.order.wxapi.WXPayEntryActivity;
import com.telbemex.utils.ProcessingException;
import com.telbemex.utils.RetryWithDelay;
import com.telbemex.utils.StringUtils;
import com.telbemex.utils.ToastUtil;
import com.telbemex.widget.LoadingDialog;
import com.telbemex.widget.PaySuccessDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;

/**
 * One instance holds the state of the latest dialog only: each showPayDialog call replaces
 * mContext and mBean and rebinds the view fields, and mOrderId and mCity feed every later request
 * and handler.
 */
public class OrderDialog implements LifecycleObserver, WXPayEntryActivity.WXPayListenter {
    /**
     * The Message.what value that mHandler acts on; messages with any other value are ignored.
     */
    public static final int SDK_PAY_FLAG = 1;
    public static final int SDK_AUTH_FLAG = 2;
    @BindView(R.id.tv_order_title)
    TextView mTvTitle;
    @BindView(R.id.tv_order_description)
    TextView mTvDescription;
    @BindView(R.id.tv_ali_amount)
    TextView mTvAliAmount;
    @BindView(R.id.tv_wx_amount)
    TextView mTvWxAmount;
    @BindView(R.id.ll_wb)
    LinearLayout mLlWb;
    @BindView(R.id.tv_wa_amount_title)
    TextView mTvWaAmountTitle;
    @BindView(R.id.tv_wa_amount)
    TextView mTvWaAmount;
    @BindView(R.id.tv_wa_balance)
    TextView mTvWaBalance;
    private DialogPlus mDialog;
    OrderDialogBean mBean;
    /**
     * Set only from a successful pre-order in getAliOrder and sent back in notifyResult, so a
     * result notify refers to the most recent Alipay pre-order.
     */
    private String mOrderId;
    private AppCompatActivity mContext;
    LoadingDialog mLoadingDialog;
    /**
     * City name written by getAddress; while it is null or empty, both pre-order requests leave
     * out the address key.
     */
    String mCity;

    /**
     * Stores the activity and bean for all later requests and handlers, then builds and shows a
     * fresh dialog each time it is called.
     */
    public void showPayDialog(final AppCompatActivity context, OrderDialogBean bean) {
        mContext = context;
        mBean = bean;
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_pay, null);
        // Fills the @BindView fields from the newly inflated layout; it has to run before the
        // setText calls below, which otherwise would hit unbound fields or the views of an earlier
        // dialog.
        ButterKnife.bind(this, view);
        mTvTitle.setText(bean.getTitle());
        mTvDescription.setText(bean.getDescription());
        // Both the Alipay and WeChat rows show the cash amount, while the Wa row shows
        // getWaAmount, a separate figure.
        mTvAliAmount.setText(StringUtils.getPrice(bean.getAmount()) + "元");
        mTvWxAmount.setText(StringUtils.getPrice(bean.getAmount()) + "元");
        mTvWaAmount.setText(StringUtils.getPrice(bean.getWaAmount()) + "蛙币");
        // Order type "2" hides the Wa row and skips the balance fetch; every other type shows the
        // row and asks for the balance, which later sets the row's label.
        if ("2".equals(bean.getOrderType())) {
            mLlWb.setVisibility(View.GONE);
        } else {
            mLlWb.setVisibility(View.VISIBLE);
            getWalletBalance();
        }
        // DialogPlus sends clicks on the content views to this one listener, which switches on the
        // view id.
        mDialog = DialogPlus.newDialog(context)
                .setContentHolder(new ViewHolder(view))
                .setContentBackgroundResource(R.drawable.bg_order_dialog)
                .setOnClickListener(new com.orhanobut.dialogplus.OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        switch (view.getId()) {
                            case R.id.iv_close: {
                                dialog.dismiss();
                                break;
                            }
                            case com.telbemex.R.id.ll_ali: {
                                MobclickAgent.onEvent(context, "Android_playpage_pay_alipay_hits");
                                // Returning here leaves the dialog open, so the user can try again
                                // once connected.
                                if (!NetworkUtils.isConnected()) {
                                    ToastUtil.setToast("网络未连接，请检查网络链接情况!");
                                    return;
                                }
                                // The pre-order starts only if both permissions are granted; on
                                // refusal nothing more happens and the dialog stays open.
                                RxPermissions rxPermissions = new RxPermissions(mContext);
                                rxPermissions
                                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE
                                                , Manifest.permission.READ_PHONE_STATE)
                                        .subscribe(granted -> {
                                            if (granted) {
                                                getAliOrder();
                                            }
                                        });

                                break;
                            }
                            // All four views of the Wa row share this branch, and unlike the
                            // Alipay row it closes the dialog before any request is made.
                            case com.telbemex.R.id.ll_wb:
                            case com.telbemex.R.id.tv_wa_amount_title:
                            case com.telbemex.R.id.tv_wa_balance:
                            case com.telbemex.R.id.tv_wa_amount: {
                                if (!NetworkUtils.isConnected()) {
                                    ToastUtil.setToast("网络未连接，请检查网络链接情况!");
                                    return;
                                }
                                mDialog.dismiss();
                                // The label text written by getWalletBalance chooses the action:
                                // the label set when the balance covers getWaAmount pays from the
                                // balance, the label set when it falls short opens WalletActivity
                                // with the needed amount as pay_amount, and any other text does
                                // nothing beyond the dismiss.
                                if (TextUtils.equals(mTvWaAmountTitle.getText(), "蛙币支付")) {
                                    MobclickAgent.onEvent(context, "Android_playpage_pay_wacoin_hits");
                                    payWb();
                                } else if (TextUtils.equals(mTvWaAmountTitle.getText(), "充蛙币购买")) {
                                    MobclickAgent.onEvent(context, "Android_playpage_pay_cash_hits");
                                    Intent intent = new Intent(mContext, WalletActivity.class);
                                    intent.putExtra("pay_amount", mBean.getWaAmount());
                                    mContext.startActivity(intent);
                                }
                                break;
                            }
                        }
                    }
                })
                .create();
        mDialog.show();
    }


    /**
     * Registers this object through the static setmListener, so payment callbacks from
     * WXPayEntryActivity reach paymentSucceed, paymentCanceled or paymentFailed while the owner is
     * started.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void setListener() {
        WXPayEntryActivity.setmListener(this);
    }

    /**
     * Refetches the balance each time the owner resumes, such as after returning from
     * WalletActivity, so the Wa label can switch from top-up to pay; it reads mBean and the bound
     * views, so showPayDialog must have run first.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void refresh() {
        getWalletBalance();
    }

    /**
     * Pairs with setListener so that a stopped owner gets no payment callbacks.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void removeListener() {
        WXPayEntryActivity.setmListener(null);
    }

    /**
     * Creates an Alipay pre-order: order type "2" sends rechargeAmount, other types send the sku
     * ids, image, showOpenId and cash amount. channelType "2" is the same value notifyResult later
     * reports with.
     */
    private void getAliOrder() {
        mLoadingDialog = new LoadingDialog(mContext);
        mLoadingDialog.showLoading();

        // TreeMap keeps its keys sorted, so the map iterates in key order whatever the order of
        // the put calls.
        TreeMap<String, String> map = new TreeMap<>();
        map.put("payType", mBean.getOrderType());
        map.put("videoType",mBean.getVideoType());
        if ("2".equals(mBean.getOrderType())) {
            map.put("rechargeAmount", mBean.getAmount());
        } else {
            map.put("skuIds", mBean.getSkuIds());
            map.put("imgUrl", mBean.getImgUrl());
            map.put("showOpenId", mBean.getShowOpenId());
            map.put("amount", mBean.getAmount());
        }
        if (!com.blankj.utilcode.util.StringUtils.isEmpty(mCity)) {
            map.put("address", mCity);
        }
        map.put("channelType", "2");

        HttpClient.getInstance()
                .doPost("/payserver/pay/preOrder", map)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseData value) {
                        if (mLoadingDialog != null) {
                            mLoadingDialog.hideLoading();
                        }
                        // Only code "0" proceeds: data is written back to JSON and parsed as
                        // PreOrderBean, the order id is kept for notifyResult, and the signed
                        // order string goes to the SDK. The dialog closes only here, so a refused
                        // pre-order leaves it open with the server message shown.
                        if ("0".equals(value.getCode())) {
                            PreOrderBean aliPayBean = new Gson().fromJson(new Gson().toJson(value.getData()), PreOrderBean.class);
                            mOrderId = aliPayBean.getOrderId();
                            jumpToAliPay(mContext, aliPayBean.getAlipaySignOrder());
                            mDialog.dismiss();
                        } else {
                            ToastUtil.setToast(value.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (mLoadingDialog != null) {
                            mLoadingDialog.hideLoading();
                        }
                        // Falls back to a fixed message when the error carries none.
                        if (com.blankj.utilcode.util.StringUtils.isEmpty(e.getMessage())) {
                            ToastUtil.setToast("网络异常，请稍后重试");
                        } else {
                            ToastUtil.setToast(e.getMessage());
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @SuppressWarnings("deprecation")
    private void jumpToAliPay(Activity context, String orderInfo) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(context);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                LogUtils.i("msp", result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                if (msg.obj == null) {
                    return;
                }
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                LogUtils.e(resultInfo);
                // Maps the SDK status to the code sent to the server: "9000" gives "0", "8000" or
                // "6004" give "3", "6001" gives "2", and anything else, a null status included,
                // gives "1".
                if (TextUtils.equals(resultStatus, "9000")) {
                    notifyResult("0", resultInfo);
                } else if (TextUtils.equals(resultStatus, "8000")
                        || TextUtils.equals(resultStatus, "6004")) {
                    // 判断resultStatus 为“8000”或“6004”则代表支付结果未知
                    notifyResult("3", resultInfo);
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    // “6001”代表用户中途取消
                    notifyResult("2", resultInfo);
                } else {
                    // 其他值就可以判断为支付失败
                    notifyResult("1", resultInfo);
                }
            }
        }
    };

    //微信支付
    IWXAPI iwxapi;

    /**
     * Returns true only when WeChat is installed and its supported API level reaches
     * PAY_SUPPORTED_SDK_INT; each false return shows a toast, and any exception from the checks
     * also becomes a toast and false.
     */
    private boolean wxCanPay(final Context context) {
        try {
            if (!iwxapi.isWXAppInstalled()) {
                Toast.makeText(context, "请安装微信客户端", Toast.LENGTH_SHORT).show();
                return false;
            }
            if (iwxapi.getWXAppSupportAPI() < com.tencent.mm.opensdk.constants.Build.PAY_SUPPORTED_SDK_INT) {
                Toast.makeText(context, "当前微信版本不支持支付", Toast.LENGTH_SHORT).show();
                return false;
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "请安装最新微信客户端", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    @SuppressWarnings("deprecation")
    private void jumpToWXPay(Activity context) {
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
            }
        };

        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Fetches the balance, shows it, and sets the Wa label that the click handler reads. A code
     * other than "0" or a request error leaves every view as it was.
     */
    private void getWalletBalance() {
        HttpClient.getInstance()
                .doPost("/payserver/order/queryBalance", "{}")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseData value) {
                        if ("0".equals(value.getCode())) {
                            WalletBalanceBean bean = new Gson().fromJson(new Gson().toJson(value.getData()), WalletBalanceBean.class);
                            mTvWaBalance.setText("(余额: " + StringUtils.getPrice(bean.getBalance()) + ")");
                            if (com.blankj.utilcode.util.StringUtils.isEmpty(mBean.getWaAmount())) {
                                mBean.setWaAmount("0");
                            }
                            if (com.blankj.utilcode.util.StringUtils.isEmpty(bean.getBalance())) {
                                bean.setBalance("0");
                            }
                            // Empty values count as "0" before parsing. With a Wa amount of "30",
                            // a balance of "50" or "30" gives the pay label and "20" gives the
                            // top-up label; an empty Wa amount becomes "0", so any non-negative
                            // balance pays.
                            if (Double.parseDouble(bean.getBalance()) >= Double.parseDouble(mBean.getWaAmount())) {
                                mTvWaAmountTitle.setText("蛙币支付");
                            } else {
                                mTvWaAmountTitle.setText("充蛙币购买");
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Pays from the Wa balance with channelType "4". Unlike getAliOrder, a non-recharge order
     * sends getWaAmount as amount, and a code "0" reply counts as success at once with no result
     * notify.
     */
    private void payWb() {
        mLoadingDialog = new LoadingDialog(mContext);
        mLoadingDialog.showLoading();

        TreeMap<String, String> map = new TreeMap<>();
        map.put("payType", mBean.getOrderType());
        map.put("videoType",mBean.getVideoType());
        if ("2".equals(mBean.getOrderType())) {
            map.put("rechargeAmount", mBean.getAmount());
        } else {
            map.put("skuIds", mBean.getSkuIds());
            map.put("imgUrl", mBean.getImgUrl());
            map.put("showOpenId", mBean.getShowOpenId());
            map.put("amount", mBean.getWaAmount());
        }
        map.put("channelType", "4");
        if (!com.blankj.utilcode.util.StringUtils.isEmpty(mCity)) {
            map.put("address", mCity);
        }
        HttpClient.getInstance()
                .doPost("/payserver/pay/preOrder", map)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (mLoadingDialog != null) {
                            mLoadingDialog.hideLoading();
                        }
                    }
                })
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseData value) {

                        if ("0".equals(value.getCode())) {
                            paymentSucceed();
                        } else {
                            ToastUtil.setToast(value.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.setToast("服务器开小差啦，请稍后重试");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Reports the local outcome code and the raw result string for mOrderId, and lets the
     * orderStatus in the server's reply decide which handler runs; the SDK status only chooses the
     * code sent.
     */
    private void notifyResult(final String resultCode, String resultInfo) {

        mLoadingDialog = new LoadingDialog(mContext);
        mLoadingDialog.showLoading();

        TreeMap<String, String> map = new TreeMap<>();
        map.put("payResultCode", resultCode);
        map.put("channelType", "2");
        map.put("androidRspBody", resultInfo);
        map.put("orderId", mOrderId);

        HttpClient.getInstance()
                .doPostRetry("/payserver/pay/appResultNotify", map)
                .observeOn(AndroidSchedulers.mainThread())
                .retryWhen(new RetryWithDelay(3, 5000))
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        if (mLoadingDialog != null) {
                            mLoadingDialog.hideLoading();
                        }
                    }
                })
                .subscribe(new Observer<ResponseData>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ResponseData value) {
                        if (mLoadingDialog != null) {
                            mLoadingDialog.hideLoading();
                        }
                        // A reply code other than "0" counts as a failure without reading data.
                        if ("0".equals(value.getCode())) {
                            NotifyPayResultBean bean = new Gson().fromJson(new Gson().toJson(value.getData()), NotifyPayResultBean.class);
                            //0-支付成功；2-用户取消
                            if (bean != null && "0".equals(bean.getOrderStatus())) {
                                paymentSucceed();
                            } else if (bean != null && "2".equals(bean.getOrderStatus())) {
                                paymentCanceled();
                            } else {
                                paymentFailed();
                            }
                        } else {
                            paymentFailed();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A ProcessingException ends the chain with no toast; every other error
                        // shows the generic server message.
                        if (!(e instanceof ProcessingException)) {
                            ToastUtil.setToast("服务器开小差啦，请稍后重试");
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void paymentSucceed() {
        if ("2".equals(mBean.getOrderType())) {
            ToastUtil.setToast("充值成功");
            RechargeSuccessEvent rechargeSuccessEvent = new RechargeSuccessEvent();
            EventBus.getDefault().post(rechargeSuccessEvent);
        } else {
            PaySuccessDialog paySuccessDialog = new PaySuccessDialog(mContext);
            paySuccessDialog.showDialog();

            PaySuccessEvent paySuccessEvent = new PaySuccessEvent();
            EventBus.getDefault().post(paySuccessEvent);
        }
    }

    @Override
    public void paymentCanceled() {
        if ("2".equals(mBean.getOrderType())) {
            ToastUtil.setToast("您已取消充值");
        } else {
            ToastUtil.setToast("您已取消支付");
        }
    }

    @Override
    public void paymentFailed() {
        if ("2".equals(mBean.getOrderType())) {
            ToastUtil.setToast("充值失败");
        } else {
            ToastUtil.setToast("支付失败");
        }
    }

    LocationManager locationManager;
    private String locationProvider;


    /**
     * Picks GPS when enabled, otherwise the network provider, otherwise returns and leaves mCity
     * unchanged. A last known fix is geocoded at once; without one, locationListener is registered
     * and geocodes each later fix.
     */
    private void getLocation() {
        //获取地理位置管理器
        locationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        //获取所有可用的位置提供器
        List<String> providers = locationManager.getProviders(true);
        if (providers.contains(LocationManager.GPS_PROVIDER)) {
            //如果是可用的
            locationProvider = LocationManager.GPS_PROVIDER;

            LogUtils.v("TAG", "定位方式GPS");
        } else if (providers.contains(LocationManager.NETWORK_PROVIDER)) {
            //如果是可用的
            locationProvider = LocationManager.NETWORK_PROVIDER;
            LogUtils.v("TAG", "定位方式Network");
        } else {
            return;
        }

        Location location = locationManager.getLastKnownLocation(locationProvider);
        if (location != null) {
            LogUtils.v("TAG", "获取上次的位置-经纬度：" + location.getLongitude() + "   " + location.getLatitude());
            getAddress(location);
        } else {
            //监视地理位置变化，第二个和第三个参数分别为更新的最短时间minTime和最短距离minDistace
            locationManager.requestLocationUpdates(locationProvider, 3000, 1, locationListener);
        }
    }

    /**
     * Only onLocationChanged acts; each non-null fix replaces mCity through getAddress.
     */
    public LocationListener locationListener = new LocationListener() {

        @Override
        public void onLocationChanged(Location location) {
            if (location != null) {
                getAddress(location);
                LogUtils.v("TAG", "监视地理位置变化-经纬度：" + location.getLongitude() + "   " + location.getLatitude());
            }

        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    };

    //获取地址信息
    private List<Address> getAddress(Location location) {
        // Asks Geocoder for at most one address and takes its locality as mCity. A null location
        // returns null. An empty result makes get(0) throw, which the catch absorbs, so mCity
        // keeps its earlier value, as it also does on any geocoder failure.
        List<Address> addList = null;
        if (location != null) {
            try {
                Geocoder ge = new Geocoder(mContext, Locale.getDefault());
                addList = ge.getFromLocation(location.getLatitude(), location.getLongitude(), 1);
                mCity = addList.get(0).getLocality();
                LogUtils.v("TAG", "获取地址信息：" + addList.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return addList;
    }
}
