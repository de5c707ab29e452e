/*
 * Lists the positive entries as buttons the user ticks to buy, and keeps a running total of the
 * selection. Per-row 0/1 flags live in selected, the count lives in sel, and four money totals
 * live in the price fields. The SKU ids of ticked rows are kept in map and joined into skuid.
 * Taps, setPriceAll and setPriceCancl change the flags and totals, push the new state to the
 * PlaySelectedItemPrice callback when one is set, and then repaint. A row that is already bought
 * or whose promotion price is zero cannot be toggled.
 */
package com.telbemex.widget.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telbemex.R;
import com.telbemex.bean.PlayInfoPositive;
import com.telbemex.interf.PlaySelectedItemPrice;
import com.telbemex.utils.Arith;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//选集按钮
public class PlaySelectedPayAdapter extends RecyclerView.Adapter<PlaySelectedPayAdapter.MyHolder> {

    /**
     * Initial flags from the caller, read only by the constructor; a null list means nothing
     * starts selected.
     */
    private List<Integer> mSelectedList;
    /**
     * Flags owned by this adapter, one per positive entry, where 1 means ticked; the same list
     * object is handed to the callback on every update.
     */
    private List<Integer> selected;//选择集合
    private List<PlayInfoPositive> positive;
    private Context context;
    String skuid;
    double actualprice;
    double price;
    double fictitiousPrice;
    double fictitiousactualPrice;
    public PlaySelectedItemPrice playSelectedItemPrice;
    /**
     * Count of ticked rows; callers change it before calling setPriceAdd or setPriceSub so that
     * the callback sees the new count.
     */
    int sel;
    /**
     * Row index to SKU id for each ticked row, so removing an index drops exactly that row's id.
     */
    Map<Integer,String>map = new HashMap<>();

    //传入上下文
    public PlaySelectedPayAdapter(List<PlayInfoPositive> positive, Context context, List<Integer> mSelectedList) {
        this.positive = positive;
        this.context = context;
        this.mSelectedList = mSelectedList;
        selected = new ArrayList<>();
        map = new HashMap<>();
        // When mSelectedList is non-null it must hold at least one flag per positive entry. Each
        // preselected row adds to sel and to the totals through setPriceAdd. No callback can be
        // set yet, so these starting totals reach the listener only with the next update.
        for (int i = 0; i < positive.size(); i++) {
            if (this.mSelectedList != null) {
                if (this.mSelectedList.get(i) == 1) {
                    selected.add(1);
                    sel++;
                    setPriceAdd(i);
                } else {
                    selected.add(0);
                }
            }else {
                selected.add(0);
            }
        }
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_play_selected_pay_item, parent, false);
        MyHolder holder = new MyHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        if ("".equals(positive.get(position).getNumberText())){
            holder.tv.setText(""+positive.get(position).getNumber());
        }else {
            holder.tv.setText(positive.get(position).getNumberText());
        }
        if (selected.get(position)==1){
            holder.tv.setTextColor(Color.parseColor("#ffffff"));
            holder.tv.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_round5_gray1a1a1a_stroke_whiteffffff));
        }else {
            holder.tv.setTextColor(Color.parseColor("#d8d8d8"));
            holder.tv.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_round5_gray1a1a1a));
        }
        // An untagged row gets white text if it is bought, keeps the color set above if it is
        // ticked, and is gray otherwise. Rows tagged limited-free or free get the non-clickable
        // tag background and dimmed text, which overrides the selection color. Any other tag gets
        // the normal tag background.
        if ("".equals(positive.get(position).getPromotionType())){
            if ("0".equals(positive.get(position).getIsPurchase())){//已经购买的
                holder.tv.setTextColor(Color.parseColor("#ffffff"));
            }else if (selected.get(position)==1){

            }else {
                holder.tv.setTextColor(Color.parseColor("#d8d8d8"));
            }
            holder.tv_type.setVisibility(View.INVISIBLE);
        }else if("限免".equals(positive.get(position).getPromotionType())){
            holder.tv_type.setText(positive.get(position).getPromotionType());
            holder.tv_type.setBackgroundResource(R.mipmap.pay_button_noclick_bg);
            holder.tv_type.setVisibility(View.VISIBLE);
            holder.tv.setTextColor(Color.parseColor("#c1c1c1"));
        }else if("免费".equals(positive.get(position).getPromotionType())){
            holder.tv_type.setText(positive.get(position).getPromotionType());
            holder.tv_type.setBackgroundResource(R.mipmap.pay_button_noclick_bg);
            holder.tv.setTextColor(Color.parseColor("#c1c1c1"));
            holder.tv_type.setVisibility(View.VISIBLE);
        }else {
            holder.tv_type.setBackgroundResource(R.mipmap.pay_button_bg);
            holder.tv_type.setText(positive.get(position).getPromotionType());
            holder.tv_type.setVisibility(View.VISIBLE);
        }

        holder.rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ineligible taps change nothing but still repaint. Example: an unticked tagged
                // row with list price 3 and promotion price 2 gets flag 1, sel goes from 0 to 1,
                // price rises by 3 and actualprice rises by 2.
                if (selected.get(position)==0){
                    if (!"0".equals(positive.get(position).getIsPurchase())
                            &&!("0.0").equals(positive.get(position).getAndroidPromotionPrice())&&!("0").equals(positive.get(position).getAndroidPromotionPrice())){
                        selected.set(position, 1);
                        sel++;
                        setPriceAdd(position);
                    }
                }else if (selected.get(position)==1){
                    if (!"0".equals(positive.get(position).getIsPurchase())
                            &&!("0.0").equals(positive.get(position).getAndroidPromotionPrice())&&!("0").equals(positive.get(position).getAndroidPromotionPrice())) {
                        selected.set(position, 0);
                        sel--;
                        setPriceSub(position);
                    }
                }
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        if (positive != null && positive.size() > 0) {
            return positive.size();
        } else {
            return 0;
        }
    }

    /**
     * Ticks every eligible row with the same test a tap uses, and rebuilds all totals from zero.
     * Here the actual totals add the promotion prices for every row, whatever its tag. A row that
     * fails the test keeps the flag it had.
     */
    public void setPriceAll() {
        price = 0.00;
        actualprice = 0.00;
        fictitiousPrice=0.00;
        fictitiousactualPrice=0.00;
        sel=0;
        map.clear();
        for (int i = 0; i < selected.size(); i++) {
            if (!"0".equals(positive.get(i).getIsPurchase())&&!("0.0").equals(positive.get(i).getAndroidPromotionPrice())&&!("0").equals(positive.get(i).getAndroidPromotionPrice())) {
                selected.set(i, 1);
                sel++;
                actualprice = Arith.add(actualprice, Double.parseDouble(positive.get(i).getAndroidPromotionPrice()));
                fictitiousactualPrice=Arith.add(fictitiousactualPrice,Double.parseDouble(positive.get(i).getFictitiousPromotionPrice()));
                price = Arith.add(price, Double.parseDouble(positive.get(i).getAndroidPrice()));
                fictitiousPrice=Arith.add(fictitiousPrice,Double.parseDouble(positive.get(i).getFictitiousPrice()));
                map.put(i, positive.get(i).getSkuId());
            }
        }

        // The ids follow the HashMap's iteration order and end with a comma: ids A and B give
        // "A,B,", and no ticked rows give an empty string.
        skuid ="";
        for (Map.Entry<Integer, String> entry : map.entrySet()) {
            skuid += entry.getValue();
            skuid += ",";
        }
        if (playSelectedItemPrice != null) {
            playSelectedItemPrice.OnSelectedItemPrice(price, actualprice,fictitiousPrice,fictitiousactualPrice,sel,skuid,selected);
        }
        notifyDataSetChanged();
    }

    /**
     * Unticks every row, zeroes the totals and the count, and reports the empty state.
     */
    public void setPriceCancl() {
        price = 0.00;
        actualprice = 0.00;
        fictitiousPrice=0.00;
        fictitiousactualPrice=0.00;
        sel=0;
        skuid="";
        map.clear();
        for (int i = 0; i < selected.size(); i++) {
            selected.set(i, 0);
        }
        if (playSelectedItemPrice != null) {
            playSelectedItemPrice.OnSelectedItemPrice(price, actualprice,fictitiousPrice,fictitiousactualPrice,sel,skuid,selected);
        }
        notifyDataSetChanged();
    }

    /**
     * Adds row i: the list-price totals take the row's Android and fictitious prices, while the
     * actual totals take the promotion prices only when the row has a tag. The price strings must
     * parse as doubles, or parseDouble throws. Then it records the SKU, rebuilds skuid and
     * reports. It leaves selected and sel to the caller.
     */
    public void setPriceAdd(int i) {
        price = Arith.add(price, Double.parseDouble(positive.get(i).getAndroidPrice()));
        if ("".equals(positive.get(i).getPromotionType())){
            actualprice = Arith.add(actualprice, Double.parseDouble(positive.get(i).getAndroidPrice()));
        }else{
            actualprice = Arith.add(actualprice, Double.parseDouble(positive.get(i).getAndroidPromotionPrice()));
        }
        fictitiousPrice=Arith.add(fictitiousPrice,Double.parseDouble(positive.get(i).getFictitiousPrice()));
        if ("".equals(positive.get(i).getPromotionType())){
            fictitiousactualPrice=Arith.add(fictitiousactualPrice,Double.parseDouble(positive.get(i).getFictitiousPrice()));
        }else{
            fictitiousactualPrice=Arith.add(fictitiousactualPrice,Double.parseDouble(positive.get(i).getFictitiousPromotionPrice()));
        }
        map.put(i, positive.get(i).getSkuId());
        skuid = "";
        for (Map.Entry<Integer, String> entry : map.entrySet()) {
            skuid += entry.getValue();
            skuid += ",";
        }
        if (playSelectedItemPrice != null) {
            playSelectedItemPrice.OnSelectedItemPrice(price, actualprice,fictitiousPrice,fictitiousactualPrice,sel,skuid,selected);
        }
    }

    /**
     * Mirrors setPriceAdd for row i, choosing each amount by the same tag test, so unticking
     * removes what ticking added as long as the row's data has not changed.
     */
    public void setPriceSub(int i) {
        price = Arith.sub(price, Double.parseDouble(positive.get(i).getAndroidPrice()));
        if ("".equals(positive.get(i).getPromotionType())){
            actualprice = Arith.sub(actualprice, Double.parseDouble(positive.get(i).getAndroidPrice()));
        }else{
            actualprice = Arith.sub(actualprice, Double.parseDouble(positive.get(i).getAndroidPromotionPrice()));
        }
        fictitiousPrice=Arith.sub(fictitiousPrice,Double.parseDouble(positive.get(i).getFictitiousPrice()));
        if ("".equals(positive.get(i).getPromotionType())){
            fictitiousactualPrice=Arith.sub(fictitiousactualPrice,Double.parseDouble(positive.get(i).getFictitiousPrice()));
        }else{
            fictitiousactualPrice=Arith.sub(fictitiousactualPrice,Double.parseDouble(positive.get(i).getFictitiousPromotionPrice()));
        }
        map.remove(i);
        skuid = "";
        for (Map.Entry<Integer, String> entry : map.entrySet()) {
            skuid += entry.getValue();
            skuid += ",";
        }
        if (playSelectedItemPrice != null) {
            playSelectedItemPrice.OnSelectedItemPrice(price, actualprice,fictitiousPrice,fictitiousactualPrice,sel,skuid,selected);
        }
    }

    /**
     * Registering does not report the current totals; the first report comes from the next tap,
     * setPriceAll or setPriceCancl.
     */
    public void setSelectedPrice(PlaySelectedItemPrice selectedPrice) {
        playSelectedItemPrice = selectedPrice;
    }

    /**
     * Holds the label, the promotion tag and the row container that receives taps.
     */
    class MyHolder extends RecyclerView.ViewHolder {
        TextView tv;
        TextView tv_type;
        RelativeLayout rl;

        public MyHolder(View v) {
            super(v);
            tv = v.findViewById(R.id.tv);
            tv_type=v.findViewById(R.id.tv_type);
            rl = v.findViewById(R.id.rl);
        }
    }
}
