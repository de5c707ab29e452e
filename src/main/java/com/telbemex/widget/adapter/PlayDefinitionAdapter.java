/*
 * Shows the available video definitions as a clickable list and reports which one was chosen. The
 * owner supplies three parallel inputs: the track infos, an int array of resolutions (which sort()
 * can build) and a 0/1 selection list. The row count comes from the track infos, so the array and
 * the list must be at least that long. Binding picks each row's label and color from the
 * resolution and selection at its position. A click rewrites the selection list in place, maps the
 * clicked resolution back to a matching track index and hands both values to the listener, which
 * must be set beforehand.
 */
package com.telbemex.widget.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ArrayUtils;
import com.nordera.qingwaplayer.player.StreamTrackInfos;
import com.telbemex.R;
import com.telbemex.interf.PlayHorizontalItemClick;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.TreeSet;

/**
 * 展示清晰度的适配器
 */
public class PlayDefinitionAdapter extends RecyclerView.Adapter<PlayDefinitionAdapter.MyHolder> {

    // 电影的清晰度集合列表
    private List<StreamTrackInfos.StreamTrackInfo> mTrackInfos;
    // 清晰度对应的分辨率列表
    private int[] tracks;

    private List<String> defintion;

    public PlayHorizontalItemClick mOnItemClickListener;

    /**
     * 改变清晰度状态的集合，长度跟tracks[]长度保持一致
     * 当用户点击某个item后，该点击的item值改成1，其余改成0，
     * 然后通过适配器刷新数据即可
     */
    private List<Integer> click;

    // 构造函数，对mTrackInfos、tracks、click 进行赋值
    public PlayDefinitionAdapter(List<StreamTrackInfos.StreamTrackInfo> mTrackInfos, int[] tracks, List clickDefinition) {
        this.mTrackInfos = mTrackInfos;
        this.click = clickDefinition;
        this.tracks = tracks;
    }

    /**
     * Replaces all three inputs without notifying, so the owner must refresh the adapter
     * afterwards. The lists and the array are stored by reference, so later changes by the owner
     * show up here.
     */
    public void setData(List<StreamTrackInfos.StreamTrackInfo> mTrackInfos, int[] tracks, List clickDefinition) {
        this.mTrackInfos = mTrackInfos;
        this.click = clickDefinition;
        this.tracks = tracks;
    }

    @Override
    public MyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_play_definition_adapter, parent, false);
        return new MyHolder(view);
    }

    @Override
    public void onBindViewHolder(MyHolder holder, final int position) {
        //用于判断点击状态的,1表示点击，0表示没有点击
        //这里的状态就是前面传递过来的集合click
        //1：  说明该item是被点击的
        //0：  未被点击的
        if (1 == click.get(position)) {
            holder.tv_definition.setTextColor(Color.parseColor("#FFFFFF"));
        } else if (click.get(position) == 0) {
            holder.tv_definition.setTextColor(Color.parseColor("#D8D8D8"));
        }
        // Only 2160, 1080, 720, 540 and 360 set a label: a quality word, then the number, then P,
        // with 1080 and 720 sharing one word. Any other value leaves the text the reused row
        // already showed, and a selection value other than 0 or 1 likewise keeps the old color.
        if (tracks[position] == 2160) {
            holder.tv_definition.setText("超清" + tracks[position] + "P");
        } else if (tracks[position] == 1080) {
            holder.tv_definition.setText("高清" + tracks[position] + "P");
        } else if (tracks[position] == 720) {
            holder.tv_definition.setText("高清" + tracks[position] + "P");
        } else if (tracks[position] == 540) {
            holder.tv_definition.setText("清晰" + tracks[position] + "P");
        } else if (tracks[position] == 360) {
            holder.tv_definition.setText("流畅" + tracks[position] + "P");
        }
        holder.tv_definition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //设置按钮状态,1表示点击，0表示没有点击
                final int pos = holder.getLayoutPosition();
                // A row whose bound state is already 1 ignores the click. Nothing here notifies
                // the adapter, so the new colors appear only after the owner refreshes it.
                if (click.get(position) == 0) {
                    for (int i = 0; i < click.size(); i++) {
                        if (i == pos) {//点击改为选中
                            click.set(i, 1);
                        } else {//其余选项全变为未选中
                            click.set(i, 0);
                        }
                    }
                    //通过清晰度数组状态获取的分辨率
                    int clarity = tracks[pos];
                    //通过分辨率获取的对应清晰度坐标
                    int index = pos;
                    //根据分辨率获取mTrackInfos对应清晰度坐标
                    for (int i = 0; i < mTrackInfos.size(); i++) {
                        // Scans every track and keeps the last one whose definition code maps to
                        // the clicked resolution (OD 2160, HD 1080, SD 720, LD 540, FD 360). With
                        // no match the index stays at the row position. Example: codes [LD, SD,
                        // HD] and a click on 1080 give index 2.
                        switch (mTrackInfos.get(i).getDefinition()) {
                            case "HD"://1080
                                if (clarity == 1080) {
                                    index = i;
                                }
                                break;
                            case "SD"://720
                                if (clarity == 720) {
                                    index = i;
                                }
                                break;
                            case "LD"://540
                                if (clarity == 540) {
                                    index = i;
                                }
                                break;
                            case "OD"://2160
                                if (clarity == 2160) {
                                    index = i;
                                }
                                break;
                            case "FD"://360
                                if (clarity == 360) {
                                    index = i;
                                }
                                break;
                        }
                    }
                    //通知清晰度切换
                    mOnItemClickListener.OnClickDefinitionItem(index, clarity);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 for a null or empty track list, so tracks and click are never read in that
        // case.
        if (mTrackInfos != null && mTrackInfos.size() != 0) {
            return mTrackInfos.size();
        } else {
            return 0;
        }
    }

    public void setOnItemViewClick(PlayHorizontalItemClick onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    class MyHolder extends RecyclerView.ViewHolder {
        TextView tv_definition;

        public MyHolder(View view) {
            super(view);
            tv_definition = (TextView) view.findViewById(R.id.tv_definition);
        }
    }

    /**
     * 把清晰度转换为对应的分辨率数组，并将数组顺序反转
     */
    public int[] sort() {
        new HashMap<>();
        List<Integer> integers = new ArrayList<Integer>();
        TreeSet<Integer> treeSet = new TreeSet<>();
        // Builds one resolution per track from its definition code, using the same
        // code-to-resolution mapping as the click handler. An unknown code leaves 0 in its slot,
        // and a null track list throws here.
        int[] levels = new int[mTrackInfos.size()];
        for (int i = 0; i < mTrackInfos.size(); i++) {
            String levelsString = mTrackInfos.get(i).getDefinition();
            levelsString = levelsString.substring(0, 1);
            switch (mTrackInfos.get(i).getDefinition()) {
                case "OD":
                    treeSet.add(2160);
                    integers.add(2160);
                    levels[i] = 2160;
                    break;
                case "HD":
                    treeSet.add(1080);
                    integers.add(1080);
                    levels[i] = 1080;
                    break;
                case "SD":
                    treeSet.add(720);
                    integers.add(720);
                    levels[i] = 720;
                    break;
                case "LD":
                    treeSet.add(540);
                    integers.add(540);
                    levels[i] = 540;
                    break;
                case "FD":
                    treeSet.add(360);
                    integers.add(360);
                    levels[i] = 360;
                    break;
            }
        }
        // Reversing turns codes [LD, SD, HD] into [1080, 720, 540]. When tracks comes from this
        // method, row i therefore shows the resolution of track size-1-i.
        ArrayUtils.reverse(levels);
        return levels;
    }
}
