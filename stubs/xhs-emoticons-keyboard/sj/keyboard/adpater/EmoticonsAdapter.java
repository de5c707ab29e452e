/*
 * Stand-in for XhsEmoticonsKeyboard's EmoticonsAdapter (sj.keyboard.adpater), written for this project from
 * its callers: the grid adapter of one emoticon page; each cell (an ImageView in a square frame) is bound by
 * the EmoticonDisplayListener, and the delete button takes the cell its DelBtnStatus names.
 */
package sj.keyboard.adpater;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.List;

import sj.keyboard.data.EmoticonPageEntity;
import sj.keyboard.interfaces.EmoticonClickListener;
import sj.keyboard.interfaces.EmoticonDisplayListener;

public class EmoticonsAdapter<T> extends BaseAdapter {
    protected final Context mContext;
    protected final EmoticonPageEntity mEmoticonPageEntity;
    protected final EmoticonClickListener mOnEmoticonClickListener;
    protected EmoticonDisplayListener<T> mOnDisPlayListener;
    private final List<T> mData;
    private final int mDelPosition;
    private final int mCount;

    @SuppressWarnings("unchecked")
    public EmoticonsAdapter(Context context, EmoticonPageEntity emoticonPageEntity, EmoticonClickListener onEmoticonClickListener) {
        mContext = context;
        mEmoticonPageEntity = emoticonPageEntity;
        mOnEmoticonClickListener = onEmoticonClickListener;
        mData = (List<T>) emoticonPageEntity.getEmoticonList();
        EmoticonPageEntity.DelBtnStatus status = emoticonPageEntity.getDelBtnStatus();
        if (status == EmoticonPageEntity.DelBtnStatus.LAST) {
            mCount = emoticonPageEntity.getLine() * emoticonPageEntity.getRow();
            mDelPosition = mCount - 1;
        } else if (status == EmoticonPageEntity.DelBtnStatus.FOLLOW) {
            mCount = mData.size() + 1;
            mDelPosition = mData.size();
        } else {
            mCount = mData.size();
            mDelPosition = -1;
        }
    }

    public void setOnDisPlayListener(EmoticonDisplayListener<T> listener) {
        mOnDisPlayListener = listener;
    }

    @Override
    public int getCount() {
        return mCount;
    }

    @Override
    public Object getItem(int position) {
        return position < mData.size() ? mData.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            FrameLayout root = new FrameLayout(mContext);
            holder.iv_emoticon = new ImageView(mContext);
            holder.iv_emoticon.setScaleType(ImageView.ScaleType.FIT_CENTER);
            int size = (int) (mContext.getResources().getDisplayMetrics().density * 32);
            root.addView(holder.iv_emoticon, new FrameLayout.LayoutParams(size, size, Gravity.CENTER));
            holder.rootView = root;
            root.setTag(holder);
            convertView = root;
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        int lines = Math.max(1, mEmoticonPageEntity.getLine());
        int height = parent.getHeight() > 0 ? parent.getHeight() / lines
                : (int) (mContext.getResources().getDisplayMetrics().density * 48);
        convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));

        final boolean isDelBtn = position == mDelPosition;
        final T item = isDelBtn || position >= mData.size() ? null : mData.get(position);
        holder.iv_emoticon.setImageDrawable(null);
        holder.rootView.setOnClickListener(null);
        if (!isDelBtn && item == null) {
            return convertView; // an empty cell before a LAST delete button
        }
        if (mOnEmoticonClickListener != null) {
            holder.rootView.setOnClickListener(v -> mOnEmoticonClickListener.onEmoticonClick(item, 0, isDelBtn));
        }
        if (mOnDisPlayListener != null) {
            mOnDisPlayListener.onBindView(position, parent, holder, item, isDelBtn);
        }
        return convertView;
    }

    public static class ViewHolder {
        public View rootView;
        public ImageView iv_emoticon;
    }
}
