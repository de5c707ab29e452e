/*
 * A bottom panel for picking several paid episodes in a six-column grid and opening an order
 * dialog for them. The PlaySelectedPayAdapter reports each selection change through the
 * PlaySelectedItemPrice callback registered in setPrice. That callback stores the count, totals,
 * sku ids and selection list in fields and updates the price, count and pay-button views. getData
 * reads those fields to build the OrderDialogBean when the pay text is tapped. The checkbox asks
 * the adapter to select or clear all episodes, and the close icon slides the panel down and makes
 * it invisible.
 */
package com.telbemex.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telbemex.R;
import com.telbemex.bean.OrderDialogBean;
import com.telbemex.bean.PlayInfoPositive;
import com.telbemex.interf.PlaySelectedItemPrice;
import com.telbemex.order.ui.OrderDialog;
import com.telbemex.utils.DateUtils;
import com.telbemex.widget.adapter.PlaySelectedPayAdapter;

import java.util.List;

public class PlaySelectedPay extends RelativeLayout {
    private RecyclerView recyclerView;
    private PlaySelectedPayAdapter adapter;
    private ImageView iv_close;
    private TextView tv_promotion;
    private RelativeLayout rl_PromotionPrice;
    private TextView tv_number;
    private TextView tv_Price;
    private TextView tv_PromotionPrice;
    private View view;
    private RadioButton radio;
    private CheckBox checkbox;
    private TextView tv_pay;
    private double mWaprice;
    private double mPrice;
    private String mSkuid;
    /**
     * Starts at 1, so a pay tap is accepted before the adapter's first price report arrives.
     */
    private int mSel=1;
    /**
     * Sets up nothing beyond the superclass; initView runs only from the other constructor.
     */
    public PlaySelectedPay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    private List<PlayInfoPositive> positive;
    private List<Integer> mSelectedList;
    private String mDescription;
    private String mImgurl;
    private String mShowOpenId;
    private String mTitle;
    private String mPromotion;
    public PlaySelectedPay(Context context,List<PlayInfoPositive> mpositive,List<Integer>selectedList,String description,String imgurl,String showOpenId,String title,String promotion) {
        super(context);
        positive=mpositive;
        mSelectedList=selectedList;
        mDescription=description;
        mImgurl=imgurl;
        mShowOpenId=showOpenId;
        mTitle=title;
        mPromotion=promotion;
        initView(context);
    }
    private void initView(Context context) {
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = mInflater.inflate(R.layout.view_play_selected_pay, this,true);
        adapter = new PlaySelectedPayAdapter(positive, context,mSelectedList);
        tv_promotion = (TextView) view.findViewById(R.id.tv_promotion);
        // Only an exact empty string hides the promotion text; null fails this check and takes the
        // visible branch.
        if("".equals(mPromotion)){
            tv_promotion.setVisibility(GONE);
        } else {
            tv_promotion.setVisibility(VISIBLE);
            tv_promotion.setText(mPromotion);
        }
        rl_PromotionPrice = (RelativeLayout) view.findViewById(R.id. rl_PromotionPrice);
        tv_number = (TextView) view.findViewById(R.id.tv_number);
        iv_close = (ImageView) view.findViewById(R.id.iv_close);
        checkbox = (CheckBox) view.findViewById(R.id.checkbox);
        tv_pay=(TextView)view.findViewById(R.id.tv_pay);
        // Checking asks the adapter to price every episode, and unchecking clears the selection.
        // Either way the new totals come back through the setPrice callback.
        checkbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean select) {
                if (select){
                    adapter.setPriceAll();
                }else{
                    adapter.setPriceCancl();
                }
            }
        });
        iv_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The slide-out starts first, then the panel is made INVISIBLE right away.
                setAnimOutFromTop();
                setViewGone();
            }
        });
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        GridLayoutManager manager = new GridLayoutManager(context, 6);
        recyclerView .setLayoutManager(manager);
        // The callback registered here uses tv_Price and tv_PromotionPrice only when it fires. So
        // registering it before those two lookups below works as long as no report arrives during
        // this method.
        setPrice();
        recyclerView.setAdapter(adapter);
        tv_Price = (TextView) view.findViewById(R.id.tv_Price);
        tv_PromotionPrice = (TextView) view.findViewById(R.id.tv_PromotionPrice);
        // Each entry equal to 1 fills the price views, so with several such entries the last one's
        // prices stay shown. The main price is the Android price when the promotion type is empty,
        // otherwise the promotion price. For example, a price of "12" and a promotion price of "6"
        // with a promotion type set show "6.0元".
        if(mSelectedList!=null){
            for (int i=0;i<mSelectedList.size();i++){
                if(mSelectedList.get(i)==1){
                    if("".equals(positive.get(i).getPromotionType())){
                        tv_Price.setText(Double.valueOf(positive.get(i).getAndroidPrice())+"元");
                    }else{
                        tv_Price.setText(Double.valueOf(positive.get(i).getAndroidPromotionPrice())+"元");
                    }
                    tv_PromotionPrice.setText("原价： "+Double.valueOf(positive.get(i).getAndroidPrice())+"元");
                    // Only when both price strings are equal is the original-price row hidden.
                    if(!(positive.get(i).getAndroidPrice().equals(positive.get(i).getAndroidPromotionPrice()))){
                    }else{
                        rl_PromotionPrice.setVisibility(INVISIBLE);
                    }
                    tv_pay.setBackgroundResource(R.drawable.bg_round100_gray1a1a1a);
                }
            }
        }
        tv_pay.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // mSel is the last count the adapter reported, so with nothing selected the tap is
                // ignored.
                if(mSel>0){
                    OrderDialog payDialog = new OrderDialog();
                    OrderDialogBean result = getData();
                    // The hosting Context must be an AppCompatActivity for this cast to succeed.
                    payDialog.showPayDialog((AppCompatActivity) context, result);
                }
            }
        });
    }
    //支付弹框
    public OrderDialogBean getData() {
        // Every amount and id here is whatever the setPrice callback stored last. The doubles
        // become text by concatenation, so 6 becomes "6.0". A count above 1 gets a fixed batch
        // title. A count of exactly 1 takes its title from the episode number of the entry equal
        // to 1; if several entries are 1, the last one's number is used.
        OrderDialogBean result = new OrderDialogBean();
        result.setSkuIds(mSkuid);
        result.setImgUrl(mImgurl);
        result.setAmount(mPrice + "");
        result.setOrderType("1");
        result.setWaAmount(mWaprice + "");
        if(mSel>1){
            result.setTitle("《批量解锁多集》");
        }else if(mSel==1){
            for(int i=0;i<mSelectedList.size();i++){
                if(mSelectedList.get(i)==1){
                    String title = "购买《" + mTitle + "》第" + positive.get(i).getNumber() + "集";
                    result.setTitle(title);
                }
            }
        }
        // The validity text comes from DateUtils.getCurrentAdd applied to the duration passed in
        // from the bean's meta.
        result.setDescription("有效期至" + DateUtils.getCurrentAdd(mDescription));
        result.setOrderType("1");
        result.setShowOpenId(mShowOpenId);
        return result;
    }

    //设置选集价格
    public void setPrice() {
        adapter.setSelectedPrice(new PlaySelectedItemPrice() {
            @Override
            public void OnSelectedItemPrice(double price, double actuallprice, double fictitiousprecice, double fictitiousactuallprice,int sel,String skuids,List<Integer>mSelectedlist) {
                mSel=sel;
                // The original-price row shows only when there is a real discount. For example,
                // price 10 and actuallprice 8 show "8.0元" with "原价： 10.0" visible, while 8 and 8
                // hide the row.
                if(price<=actuallprice){
                    rl_PromotionPrice.setVisibility(INVISIBLE);
                }else {
                    rl_PromotionPrice.setVisibility(VISIBLE);
                }
                tv_Price.setText(actuallprice+"元");
                tv_PromotionPrice.setText("原价： "+price);
                tv_number.setText(sel+"集");
                // A positive count gets the dark pay background, and zero gets the gray one, which
                // matches the mSel check in the pay tap.
                if(sel>0){
                    tv_pay.setBackgroundResource(R.drawable.bg_round100_gray1a1a1a);
                }else{
                    tv_pay.setBackgroundResource(R.drawable.bg_round_gray16_b4b4b4);
                }
                // These fields are what getData reads, so they must be written before the next pay
                // tap.
                mPrice=actuallprice;
                mSelectedList=mSelectedlist;
                mWaprice=fictitiousactuallprice;
                mSkuid=skuids;
            }
        });
    }
    /**
     * Uses INVISIBLE rather than GONE; PlayTryPay reopens this panel only when getVisibility()
     * reports INVISIBLE (4).
     */
    public void setViewGone() {
        view.setVisibility(View.INVISIBLE);
    }
    public void setAnimInFromBottom(){
        initAnim();
    }
    private void initAnim(){
        // Slides from one full own-height below its place up to its resting position.
        TranslateAnimation animation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0);
        // Both slides last 400 ms.
        animation.setDuration(400);
        view.startAnimation(animation);
    }
    public void setAnimOutFromTop(){
        // Slides from the resting position down by one own height.
        TranslateAnimation animation = new TranslateAnimation(
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
                TranslateAnimation.RELATIVE_TO_SELF, 1);
        animation.setDuration(400);
        view.startAnimation(animation);
    }

    public void setViewVisible() {
        view.setVisibility(View.VISIBLE);
    }
}
