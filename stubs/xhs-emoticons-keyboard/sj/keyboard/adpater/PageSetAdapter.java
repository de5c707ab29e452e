/*
 * Stand-in for XhsEmoticonsKeyboard's PageSetAdapter (sj.keyboard.adpater), written for this project from
 * its callers: the pager adapter over all pages of all page sets, one after another.
 */
package sj.keyboard.adpater;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

import sj.keyboard.data.PageEntity;
import sj.keyboard.data.PageSetEntity;

public class PageSetAdapter extends PagerAdapter {
    private final ArrayList<PageSetEntity> mPageSetEntityList = new ArrayList<>();

    public ArrayList<PageSetEntity> getPageSetEntityList() {
        return mPageSetEntityList;
    }

    public void add(PageSetEntity pageSetEntity) {
        if (pageSetEntity != null) {
            mPageSetEntityList.add(pageSetEntity);
        }
    }

    /** The pager position of the given set's first page. */
    public int getPageSetStartPosition(PageSetEntity pageSetEntity) {
        int count = 0;
        for (PageSetEntity set : mPageSetEntityList) {
            if (set == pageSetEntity) {
                return count;
            }
            count += set.getPageCount();
        }
        return 0;
    }

    /** The set that holds the given pager position, or null. */
    public PageSetEntity getPageSetEntity(int position) {
        for (PageSetEntity set : mPageSetEntityList) {
            if (position < set.getPageCount()) {
                return set;
            }
            position -= set.getPageCount();
        }
        return null;
    }

    public PageEntity getPageEntity(int position) {
        for (PageSetEntity set : mPageSetEntityList) {
            if (position < set.getPageCount()) {
                return (PageEntity) set.getPageEntityList().get(position);
            }
            position -= set.getPageCount();
        }
        return null;
    }

    @Override
    public int getCount() {
        int count = 0;
        for (PageSetEntity set : mPageSetEntityList) {
            count += set.getPageCount();
        }
        return count;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getPageEntity(position).instantiateItem(container, position);
        if (view == null) {
            return null;
        }
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
