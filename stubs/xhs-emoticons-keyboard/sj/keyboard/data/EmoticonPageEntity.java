/*
 * Stand-in for XhsEmoticonsKeyboard's EmoticonPageEntity (sj.keyboard.data), written for this project from
 * its callers: one page of emoticons laid out in line rows by row columns, with the delete button's place.
 */
package sj.keyboard.data;

import java.util.List;

public class EmoticonPageEntity<T> extends PageEntity {
    public enum DelBtnStatus {
        GONE, FOLLOW, LAST;

        public boolean isShow() {
            return this != GONE;
        }
    }

    private final List<T> mEmoticonList;
    private final int mLine;
    private final int mRow;
    private final DelBtnStatus mDelBtnStatus;

    public EmoticonPageEntity(List<T> emoticonList, int line, int row, DelBtnStatus delBtnStatus) {
        mEmoticonList = emoticonList;
        mLine = line;
        mRow = row;
        mDelBtnStatus = delBtnStatus;
    }

    public List<T> getEmoticonList() {
        return mEmoticonList;
    }

    public int getLine() {
        return mLine;
    }

    public int getRow() {
        return mRow;
    }

    public DelBtnStatus getDelBtnStatus() {
        return mDelBtnStatus;
    }
}
