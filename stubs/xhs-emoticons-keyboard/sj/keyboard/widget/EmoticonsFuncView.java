/*
 * Stand-in for XhsEmoticonsKeyboard's EmoticonsFuncView (sj.keyboard.widget), written for this project from
 * its callers: the ViewPager over a PageSetAdapter; page changes are told to the listener as a change of set
 * (emoticonSetChanged, playTo) or a move inside a set (playBy).
 */
package sj.keyboard.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

import sj.keyboard.adpater.PageSetAdapter;
import sj.keyboard.data.PageSetEntity;

public class EmoticonsFuncView extends ViewPager {
    protected PageSetAdapter mPageSetAdapter;
    protected int mCurrentPagePosition;
    private PageSetEntity mCurrentSet;
    private OnEmoticonsPageViewListener mOnEmoticonsPageViewListener;

    public EmoticonsFuncView(Context context) {
        this(context, null);
    }

    public EmoticonsFuncView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                checkPageChange(position);
            }
        });
    }

    public void setAdapter(PageSetAdapter adapter) {
        super.setAdapter(adapter);
        mPageSetAdapter = adapter;
        mCurrentSet = null;
        if (adapter != null && adapter.getCount() > 0) {
            checkPageChange(getCurrentItem());
        }
    }

    public void setCurrentPageSet(PageSetEntity pageSetEntity) {
        if (mPageSetAdapter == null || mPageSetAdapter.getCount() <= 0) {
            return;
        }
        setCurrentItem(mPageSetAdapter.getPageSetStartPosition(pageSetEntity));
    }

    public void checkPageChange(int position) {
        if (mPageSetAdapter == null) {
            return;
        }
        PageSetEntity set = mPageSetAdapter.getPageSetEntity(position);
        if (set == null) {
            return;
        }
        int inSet = position - mPageSetAdapter.getPageSetStartPosition(set);
        if (mOnEmoticonsPageViewListener != null) {
            if (set != mCurrentSet) {
                mOnEmoticonsPageViewListener.emoticonSetChanged(set);
                mOnEmoticonsPageViewListener.playTo(inSet, set);
            } else {
                mOnEmoticonsPageViewListener.playBy(mCurrentPagePosition, inSet, set);
            }
        }
        mCurrentSet = set;
        mCurrentPagePosition = inSet;
    }

    public void setOnIndicatorListener(OnEmoticonsPageViewListener listener) {
        mOnEmoticonsPageViewListener = listener;
    }

    public interface OnEmoticonsPageViewListener {
        void emoticonSetChanged(PageSetEntity pageSetEntity);

        void playTo(int position, PageSetEntity pageSetEntity);

        void playBy(int oldPosition, int newPosition, PageSetEntity pageSetEntity);
    }
}
