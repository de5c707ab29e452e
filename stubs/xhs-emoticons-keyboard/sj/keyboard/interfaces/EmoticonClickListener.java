/*
 * Stand-in for XhsEmoticonsKeyboard's EmoticonClickListener (sj.keyboard.interfaces), written for this
 * project from its callers: hears a click on an emoticon or on the delete button of a page.
 */
package sj.keyboard.interfaces;

public interface EmoticonClickListener<T> {
    void onEmoticonClick(T o, int actionType, boolean isDelBtn);
}
