/*
 * Stand-in for XhsEmoticonsKeyboard's EmoticonFilter (sj.keyboard.interfaces), written for this project
 * from its callers: run by EmoticonsEditText on each text change, to restyle the changed text.
 */
package sj.keyboard.interfaces;

import android.widget.EditText;

public abstract class EmoticonFilter {
    public abstract void filter(EditText editText, CharSequence text, int start, int lengthBefore, int lengthAfter);
}
