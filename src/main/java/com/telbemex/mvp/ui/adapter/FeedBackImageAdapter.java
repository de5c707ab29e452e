/*
 * Shows feedback images where an empty string stands for the add slot, drawn with a placeholder,
 * the add label and no delete button, and every other entry is a path or URL loaded with Glide.
 * Deleting removes the entry, reports an image index to the OnImageDelete listener, puts the add
 * slot back at the front if it is missing, and redraws the whole list.
 */
package com.telbemex.mvp.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telbemex.R;

import java.util.List;

/**
 * 反馈图片  加载图片的Adapter
 */
public class FeedBackImageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public FeedBackImageAdapter(List<String> data) {
        super(R.layout.adapter_img_feedback_item, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        ImageView iv = baseViewHolder.getView(R.id.iv_addto);
        ImageView delete = baseViewHolder.getView(R.id.iv_delete);
        if (StringUtils.isEmpty(s)) {
            iv.setImageResource(R.mipmap.updatebp);
            baseViewHolder.setVisible(R.id.iv_delete, false);
            baseViewHolder.setVisible(R.id.tv_add, true);
        } else {
            Glide.with(getContext()).load(s).into(iv);
            baseViewHolder.setVisible(R.id.iv_delete, true);
            baseViewHolder.setVisible(R.id.tv_add, false);
        }
        //图片删除功能
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getData().remove(baseViewHolder.getAdapterPosition());
                if (null != onImageDelete) {
                    if (StringUtils.isEmpty(getData().get(0))) {
                        onImageDelete.onImageDelete(baseViewHolder.getAdapterPosition() - 1);
                    } else {
                        onImageDelete.onImageDelete(baseViewHolder.getAdapterPosition());
                    }
                }
                //首项不是空的添加项时，补回一张空图片
                if (!StringUtils.isEmpty(getData().get(0))) {
                    getData().add(0, "");
                }
                notifyDataSetChanged();
            }
        });
    }


    private OnImageDelete onImageDelete;

    public void setDeleteListener(OnImageDelete onImageDelete) {
        this.onImageDelete = onImageDelete;
    }

    public interface OnImageDelete {

        void onImageDelete(int position);
    }

}
