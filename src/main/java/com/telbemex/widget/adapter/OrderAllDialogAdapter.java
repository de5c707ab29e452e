/*
 * Lists order entries in a dialog. Each row has a fixed status label, a countdown label on the
 * second button, and two buttons that post a refuse or accept action for that order. The countdown
 * starts on each bind from the entry's state flow time in seconds and is stored in the button's
 * tag so the next bind can cancel it. Both buttons go through waterUserOrderToaction; a reply with
 * code "0" shows its message and calls orderDialogClick with 1. Tapping the row area opens the
 * order detail screen for that order number.
 */
package com.telbemex.widget.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbemex.NetWork.HttpClient;
import com.telbemex.NetWork.ResponseData;
import com.telbemex.R;
import com.telbemex.bean.ImOrderBean;
import com.telbemex.kotlin.ui.activity.order.WatchOrderDetailActivity;
import com.telbemex.utils.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class OrderAllDialogAdapter extends RecyclerView.Adapter<OrderAllDialogAdapter.MyHolder> {

    Context context;
    List<ImOrderBean> orderList;
    /**
     * Called without a null check after a successful action reply, so it must be set through
     * setOnItemViewClick before either button is used.
     */
    public OrderDialogClick orderDialogClick;

    public OrderAllDialogAdapter(List<ImOrderBean> orderList, Context context) {

        this.context = context;
        this.orderList = orderList;

    }

    /**
     * Replaces the list without notifying RecyclerView; rows rebind only after a notify call.
     */
    public void setData(List<ImOrderBean> orderList) {
        this.orderList = orderList;

    }

    @Override
    public OrderAllDialogAdapter.MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_order_all_dialog, parent, false);
        return new OrderAllDialogAdapter.MyHolder(view);
    }


    @Override
    public void onBindViewHolder(OrderAllDialogAdapter.MyHolder holder, final int position) {

        holder.tv_status.setText("下单");
        // Each bind cancels the timer left on this button by an earlier bind and starts a new one.
        wordChangerBt(holder.tv_bt2, orderList.get(position).getStateFlowTime(), "接单");


        // These handlers capture the bound position and read orderList at tap time, so they act on
        // whatever entry sits at that index then.
        holder.tv_bt1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // The first button sends "pei_refused" and the second sends "pei_accept", each
                // with an empty description.
                waterUserOrderToaction(orderList.get(position).getOrderNum(), "", "pei_refused");


            }
        });


        holder.tv_bt2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                waterUserOrderToaction(orderList.get(position).getOrderNum(), "", "pei_accept");


            }
        });
        holder.rl_awy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WatchOrderDetailActivity.class);
                intent.putExtra("orderNum", orderList.get(position).getOrderNum());
                context.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives zero rows.
        if (orderList == null || orderList.size() <= 0) {
            return 0;
        } else {
            return orderList.size();
        }
    }

    class MyHolder extends RecyclerView.ViewHolder {


        TextView tv_order_num, tv_status, tv_bt1, tv_bt2;
        RelativeLayout rl_awy, rl_top_bar;

        public MyHolder(View view) {
            super(view);


            rl_awy = view.findViewById(R.id.rl_awy);
            tv_order_num = view.findViewById(R.id.tv_order_num);
            rl_top_bar = view.findViewById(R.id.rl_top_bar);
            tv_status = view.findViewById(R.id.tv_status);
            tv_bt1 = view.findViewById(R.id.tv_bt1);
            tv_bt2 = view.findViewById(R.id.tv_bt2);


        }
    }


    /**
     * `second` is the total duration in seconds; the timer runs second × 1000 ms with one-second
     * ticks. onFinish is empty, so the label keeps its last tick text. A duration of zero or less
     * finishes at once without a tick, leaving the layout's own text.
     */
    void wordChangerBt(TextView word, long second, String wordee) {

        // The button's id is used as the tag key. Only a CountDownTimer found under it is
        // cancelled; the first bind of a view finds nothing.
        Object previous = word.getTag(R.id.tv_bt2);
        if (previous instanceof CountDownTimer) {
            ((CountDownTimer) previous).cancel();
        }
        CountDownTimer timer = new CountDownTimer(second * 1000, 1000) {
            @Override
            public void onFinish() {


            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so about 89.9 s left shows as 89.
                long remaining = millisUntilFinished / 1000;
                updateTextViewWithTimeFormatBt(word, remaining, wordee);


            }
        }.start();
        word.setTag(R.id.tv_bt2, timer);

    }


    /**
     * Splits seconds into hours, minutes and seconds, e.g. 3725 gives 1, 2 and 5, and 75 gives 0,
     * 1 and 15.
     */
    void updateTextViewWithTimeFormatBt(TextView textView, long second, String wordee) {

        long hours = second / 3600;
        long minutes = second % 3600 / 60;
        second %= 60;

        // Hours appear only when nonzero, so 3725 shows "(01:02:05)" and 75 shows "(01:15)" after
        // the label.
        String timeString = (0 != hours) ? String.format("%02d:%02d:%02d", hours, minutes, second) : String.format("%02d:%02d", minutes, second);
        textView.setText(wordee + "(" + timeString + ")");
    }


    public void setOnItemViewClick(OrderAllDialogAdapter.OrderDialogClick orderDialogClick) {
        this.orderDialogClick = orderDialogClick;
    }

    /**
     * Completion callback for order actions; the only call in this adapter passes 1.
     */
    public interface OrderDialogClick {

        void OnClickItemList(int posit);

    }

    /**
     * The parameters are concatenated straight into the path's query string, and the POST body is
     * an empty JSON object.
     */
    void waterUserOrderToaction(String orderNum, String actionDescription, String action) {



        String url = "/watch_user_order/water_user_order_toaction?orderNum=" + orderNum + "&actionDescription=" + actionDescription + "&action=" + action;


        // Results are observed on the Android main thread, so the toasts and the listener call run
        // on the UI thread.
        HttpClient.getInstance().doPost(url, "{}")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseData>() {


                               @Override
                               public void onSubscribe(Disposable d) {


                               }

                               @Override
                               public void onNext(ResponseData data) {


                                   // Code "0" counts as success and also notifies the listener;
                                   // any other code only shows the server's message.
                                   if ("0".equals(data.getCode())) {

                                       ToastUtil.setToast(data.getMsg().toString());
                                       orderDialogClick.OnClickItemList(1);

                                   } else {

                                       ToastUtil.setToast(data.getMsg().toString());

                                   }


                               }

                               @Override
                               public void onError(Throwable e) {
                                   // On any transport or parsing error, a fixed message is shown
                                   // and the listener is not called.
                                   ToastUtil.setToast("网络遇到问题啦，请稍后重试");



                               }

                               @Override
                               public void onComplete() {


                               }
                           }
                );


    }
}
