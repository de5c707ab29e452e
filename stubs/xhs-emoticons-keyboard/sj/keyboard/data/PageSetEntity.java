/*
 * Stand-in for XhsEmoticonsKeyboard's PageSetEntity (sj.keyboard.data), written for this project from its
 * callers: a set of pages with its toolbar icon, told apart by a generated uuid.
 */
package sj.keyboard.data;

import java.util.ArrayList;
import java.util.UUID;

public class PageSetEntity<T extends PageEntity> {
    protected final String uuid = UUID.randomUUID().toString();
    protected final ArrayList<T> mPageEntityList;
    protected final String mIconUri;

    public PageSetEntity(ArrayList<T> pageEntityList, String iconUri) {
        mPageEntityList = pageEntityList == null ? new ArrayList<T>() : pageEntityList;
        mIconUri = iconUri;
    }

    public String getUuid() {
        return uuid;
    }

    public String getIconUri() {
        return mIconUri;
    }

    public int getPageCount() {
        return mPageEntityList.size();
    }

    public ArrayList<T> getPageEntityList() {
        return mPageEntityList;
    }
}
