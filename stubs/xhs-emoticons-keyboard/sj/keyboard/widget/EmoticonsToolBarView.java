/*
 * Stand-in for XhsEmoticonsKeyboard's EmoticonsToolBarView (sj.keyboard.widget), written for this project
 * from its callers: a horizontal row of page-set icons; a click selects that set, the selected one is
 * highlighted. A "drawable://name" icon is the app's drawable or mipmap of that name.
 */
package sj.keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import sj.keyboard.data.PageSetEntity;
import sj.keyboard.utils.imageloader.ImageBase;

public class EmoticonsToolBarView extends HorizontalScrollView {
    private final LinearLayout mLyTool;
    private final ArrayList<ImageView> mToolBtnList = new ArrayList<>();
    private final ArrayList<String> mUuids = new ArrayList<>();
    private OnToolBarItemClickListener mItemClickListeners;

    public EmoticonsToolBarView(Context context) {
        this(context, null);
    }

    public EmoticonsToolBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        mLyTool = new LinearLayout(context);
        mLyTool.setOrientation(LinearLayout.HORIZONTAL);
        addView(mLyTool, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void addToolItemView(final PageSetEntity pageSetEntity) {
        ImageView btn = new ImageView(getContext());
        int size = (int) (getResources().getDisplayMetrics().density * 44);
        int pad = size / 5;
        btn.setPadding(pad, pad, pad, pad);
        btn.setScaleType(ImageView.ScaleType.FIT_CENTER);
        String uri = pageSetEntity.getIconUri();
        if (ImageBase.Scheme.DRAWABLE.belongsTo(uri)) {
            String name = ImageBase.Scheme.DRAWABLE.crop(uri);
            String pkg = getContext().getPackageName();
            int id = getResources().getIdentifier(name, "drawable", pkg);
            if (id == 0) {
                id = getResources().getIdentifier(name, "mipmap", pkg);
            }
            if (id != 0) {
                btn.setImageResource(id);
            }
        }
        btn.setOnClickListener(v -> {
            if (mItemClickListeners != null) {
                mItemClickListeners.onToolBarItemClick(pageSetEntity);
            }
        });
        mLyTool.addView(btn, new LinearLayout.LayoutParams(size, size));
        mToolBtnList.add(btn);
        mUuids.add(pageSetEntity.getUuid());
    }

    public void setToolBtnSelect(String uuid) {
        for (int i = 0; i < mToolBtnList.size(); i++) {
            boolean selected = mUuids.get(i).equals(uuid);
            mToolBtnList.get(i).setBackgroundColor(selected ? 0x33808080 : 0);
            if (selected) {
                smoothScrollTo(mToolBtnList.get(i).getLeft(), 0);
            }
        }
    }

    public void setOnToolBarItemClickListener(OnToolBarItemClickListener listener) {
        mItemClickListeners = listener;
    }

    public interface OnToolBarItemClickListener {
        void onToolBarItemClick(PageSetEntity pageSetEntity);
    }
}
