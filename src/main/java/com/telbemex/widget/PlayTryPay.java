/*
 * A paywall overlay on the playback screen that offers to unlock the current episode or to open
 * the multi-episode PlaySelectedPay panel. The constructor inflates the layout and stores the
 * bean, selection list, open id, image url and mtype. initView then creates a PlaySelectedPay,
 * adds it hidden to the given ViewGroup, and wires the title, single-unlock and buy-all controls.
 * The handlers cast the Context to PlayActivity, and each leaves full screen first. Purchases also
 * require LoginManager.userIsLogin, or a login dialog opens instead. getData builds the
 * OrderDialogBean for the first selected episode.
 */
package com.telbemex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.telbemex.R;
import com.telbemex.bean.OrderDialogBean;
import com.telbemex.bean.PlayInfoBean;
import com.telbemex.bean.PlayInfoPositive;
import com.telbemex.mvp.ui.activity.PlayActivity;
import com.telbemex.order.ui.OrderDialog;
import com.telbemex.utils.DateUtils;
import com.telbemex.utils.LoginManager;
import com.telbemex.utils.StringUtils;

import java.util.List;

public class PlayTryPay extends RelativeLayout {
    private PlayInfoBean mPlayInfoBean;
    private TextView tv_all;
    private TextView tv_this;
    PlaySelectedPay playSelectedPay;
    View view ;
    private String price;
    private String waprice;
    private List<PlayInfoPositive> positive;
    private List<Integer> mSelectedList;
    private String title;
    private String description;
    private String skuid;
    private LinearLayout ll_title;
    private String mIngurl;

    /**
     * type is the container that receives the PlaySelectedPay panel, not a mode. mtype is the mode
     * string, and initView calls equals on it, so it must be non-null.
     */
    public PlayTryPay(ViewGroup type, Context context, PlayInfoBean playInfoBean, List<Integer> selectedList, String showOpenId, String ingurl, String mtype) {
        super(context);
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = mInflater.inflate(R.layout. play_try_pay, this,true);
        mPlayInfoBean=playInfoBean;
        mSelectedList=selectedList;
        mShowOpenId=showOpenId;
        mIngurl=ingurl;
        mType=mtype;
        initView(view,context,type);
    }

    private void initView(View view,Context context,ViewGroup type) {
        ll_title=(LinearLayout) view.findViewById(R.id.ll_title);
        // Without a bean no panel is created, and playSelectedPay stays null, which the buy-all
        // handler checks.
        if(mPlayInfoBean!=null){
            positive=mPlayInfoBean.getPositive();
            playSelectedPay = new PlaySelectedPay(context,positive,mSelectedList,mPlayInfoBean.getMeta().getValidityDuration(),mIngurl,mShowOpenId,mPlayInfoBean.getMeta().getTitle(),mPlayInfoBean.getMeta().getPromotion());
            type.addView(playSelectedPay);
            // The panel starts INVISIBLE, which is the state the buy-all handler looks for before
            // opening it.
            playSelectedPay.setViewGone();
        }
        ll_title.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // In full screen the title tap only leaves full screen; otherwise it acts as the
                // back key.
                if (((PlayActivity) context).isFullScreen) {
                    ((PlayActivity) context).setFullScreen();
                } else {
                    ((PlayActivity) context).onBackPressed();
                }
            }
        });
        tv_this=(TextView)view.findViewById(R.id.tv_this);
        // mSelectedList is read here even when the bean is null. Each entry equal to 1 sets the
        // label from its promotion price, so the last one wins; with none, the layout's own text
        // stays.
        for (int i=0;i<mSelectedList.size();i++){
            if(1==mSelectedList.get(i)){
                String androidPromotionPrice = mPlayInfoBean.getPositive().get(i).getAndroidPromotionPrice();
                tv_this.setText(StringUtils.getPrice(androidPromotionPrice)+"元解锁本集");
            }
        }
        tv_this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(((PlayActivity) context).isFullScreen){
                    ((PlayActivity) context).setFullScreen();
                }
                if (!LoginManager.userIsLogin) {
                    PlayLoginDialog.init(context);
                    return;
                }
                OrderDialog payDialog = new OrderDialog();
                OrderDialogBean result = getData();
                payDialog.showPayDialog((AppCompatActivity) context, result);
            }
        });
        tv_all=(TextView)view.findViewById(R.id.tv_all);
        tv_all.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(((PlayActivity) context).isFullScreen){
                    ((PlayActivity) context).setFullScreen();
                }
                if (!LoginManager.userIsLogin) {
                    PlayLoginDialog.init(context);
                    return;
                }
                // 4 is View.INVISIBLE, so the panel is shown and animated only while hidden, and
                // repeated taps do not restart the slide.
                if (playSelectedPay!=null&&playSelectedPay.getVisibility()==4){
                    playSelectedPay.setViewVisible();
                    playSelectedPay.setAnimInFromBottom();
                }
            }
        });
        // Mode "1" hides the buy-all button; any other mode shows it.
        if(mType.equals("1")){
            tv_all.setVisibility(GONE);
        }else{
            tv_all.setVisibility(VISIBLE);
        }
    }
    private String mShowOpenId;
    private String mType;
    public PlayTryPay(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    /**
     * Hides this overlay and the panel; playSelectedPay must have been created, which needs a
     * non-null bean.
     */
    public void PayComplete() {
        view.setVisibility(GONE);
        playSelectedPay.setViewGone();
    }

    //支付弹框
    public OrderDialogBean getData() {
        // Only the first entry equal to 1 is used, and the method returns as soon as it is filled.
        // For example, [0,1,0] bills positive index 1 at its Android promotion price, with the
        // amounts copied as raw strings from the bean. Mode "0" puts the episode number in the
        // title, and other modes use the title alone. With no bean or no match, an empty bean is
        // returned.
        OrderDialogBean result = new OrderDialogBean();
        if(mPlayInfoBean!=null){
            for (int i=0;i<mSelectedList.size();i++){
                if(mSelectedList.get(i)==1){
                    if(mType.equals("0")){
                        title = "购买《" + mPlayInfoBean.getMeta().getTitle() + "》第" + mPlayInfoBean.getPositive().get(i).getNumber() + "集";
                    }else if(mType.equals("1")){
                        title = "购买《" + mPlayInfoBean.getMeta().getTitle()+ "》";
                    }else{
                        title = "购买《" + mPlayInfoBean.getMeta().getTitle()+ "》";
                    }
                    price = mPlayInfoBean.getPositive().get(i).getAndroidPromotionPrice();
                    waprice = mPlayInfoBean.getPositive().get(i).getFictitiousPromotionPrice();
                    skuid = mPlayInfoBean.getPositive().get(i).getSkuId();
                    description = mPlayInfoBean.getMeta().getValidityDuration();
                    result.setDescription("有效期至" + DateUtils.getCurrentAdd(description));
                    result.setSkuIds(skuid);
                    result.setImgUrl(mIngurl);
                    result.setVideoType(mPlayInfoBean.getMeta().getType()+"");
                    result.setAmount(price);
                    result.setOrderType("1");
                    result.setWaAmount(waprice);
                    result.setTitle(title);
                    result.setShowOpenId(mShowOpenId);
                    return result;
                }
            }
        }
        return result;
    }
}
