/*
 * Binds video order rows and lets unexpired orders be played. Each row shows the amount with a
 * unit picked by channel, title, validity date, order time and a type label mapped from videoType.
 * activeType "1" marks an unexpired order and shows a play button that starts PlayActivity with
 * the row's showOpenId under "linkvalue".
 */
package com.telbemex.mvp.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.github.siyamed.shapeimageview.RoundedImageView;
import com.telbemex.R;
import com.telbemex.bean.OrderFragmentInfoBean;
import com.telbemex.mvp.ui.activity.PlayActivity;

import java.util.List;

public class OrderFragmentAdapter extends RecyclerView.Adapter<OrderFragmentAdapter.MyHolder> {
    /**
     * Held by reference; setDatas swaps it without notifying, so callers must refresh the view
     * themselves.
     */
    private List<OrderFragmentInfoBean> rows;
    private Context mContext;

    public OrderFragmentAdapter(List<OrderFragmentInfoBean> mdatas, Context context) {

        this.rows = mdatas;
        mContext = context;
    }

    public void setDatas(List<OrderFragmentInfoBean> rows) {
        this.rows = rows;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup viewGroup, int arg1) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.fg_order_adapter, viewGroup, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        // Channel "4" gets one unit suffix and every other channel, null included, gets the other;
        // putting the constant first means a null channel needs no check.
        if ("4".equals(rows.get(position).getChannel())) {
            holder.tv_amount.setText(rows.get(position).getAmount() +"蛙币");
        }else {
            holder.tv_amount.setText(rows.get(position).getAmount() +"元");
        }
        holder.tv_title.setText(rows.get(position).getSubject());
        holder.tv_valid.setText("有效期至："+rows.get(position).getActiveTime());

        // Only videoType "0", "1" and "2" set a label; any other value leaves the view with the
        // text it already had.
        if ("0".equals(rows.get(position).getVideoType())){
            holder.tv_type.setText("电视剧");
        }else if ("1".equals(rows.get(position).getVideoType())){
            holder.tv_type.setText("电影");
        }else if ("2".equals(rows.get(position).getVideoType())){
            holder.tv_type.setText("综艺");
        }
        holder.tv_order_tiem.setText("下单时间: "+rows.get(position).getCreateTime());
        // Only "1" counts as unexpired; any other value, null included, shows the other status
        // text and hides the play button.
        if ("1".equals(rows.get(position).getActiveType())){
            holder.tv_ordertype.setText("未过期");
            holder.tv_play.setVisibility(View.VISIBLE);
        }else {
            holder.tv_ordertype.setText("已过期");
            holder.tv_play.setVisibility(View.GONE);
        }
        Glide.with(mContext).load(rows.get(position).getImgUrl()).into(holder.iv);

        // Reads rows at the position captured during this bind. It calls mContext.startActivity
        // directly, so the context passed to the constructor has to be able to start activities,
        // as an Activity can.
        holder.tv_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PlayActivity.class);
                intent.putExtra("linkvalue", rows.get(position).getShowOpenId());
                mContext.startActivity(intent);

            }
        });


    }

    @Override
    public int getItemCount() {
        // A null or empty list shows zero rows.
        if (rows != null && rows.size() > 0) {
            return rows.size();
        }
        return 0;
    }

    /**
     * Looks up each row's views once when it is inflated. The title id is taken from the RongIM
     * library's R class rather than the app's.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        private TextView tv_order_tiem, tv_ordertype, tv_title, tv_type, tv_valid,tv_amount,tv_play;

        private RoundedImageView iv;

        public MyHolder(View view) {
            super(view);
            tv_order_tiem = (TextView) view.findViewById(R.id.tv_order_tiem);
            tv_ordertype = (TextView) view.findViewById(R.id.tv_ordertype);
            tv_title = (TextView) view.findViewById(io.rong.imkit.R.id.tv_title);
            tv_type = (TextView) view.findViewById(R.id.tv_type);
            tv_valid = (TextView) view.findViewById(R.id.tv_valid);
            tv_amount = (TextView) view.findViewById(R.id.tv_amount);
            iv = (RoundedImageView) view.findViewById(R.id.iv);
            tv_play = (TextView) view.findViewById(R.id.tv_play);
        }
    }
}
