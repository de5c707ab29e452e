/*
 * Stand-in for XhsEmoticonsKeyboard's PageViewInstantiateListener (sj.keyboard.interfaces), written for this
 * project from its callers: builds (or returns the kept) view of one page of the emoticon pager.
 */
package sj.keyboard.interfaces;

import android.view.View;
import android.view.ViewGroup;

import sj.keyboard.data.PageEntity;

public interface PageViewInstantiateListener<T extends PageEntity> {
    View instantiateItem(ViewGroup container, int position, T pageEntity);
}
