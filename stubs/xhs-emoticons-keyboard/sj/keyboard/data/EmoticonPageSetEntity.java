/*
 * Stand-in for XhsEmoticonsKeyboard's EmoticonPageSetEntity (sj.keyboard.data), written for this project
 * from its callers: its Builder splits the emoticon list into pages of line x row cells (one cell kept for
 * the delete button when it is shown).
 */
package sj.keyboard.data;

import java.util.ArrayList;

import sj.keyboard.interfaces.PageViewInstantiateListener;

public class EmoticonPageSetEntity<T> extends PageSetEntity<EmoticonPageEntity<T>> {
    EmoticonPageSetEntity(ArrayList<EmoticonPageEntity<T>> pages, String iconUri) {
        super(pages, iconUri);
    }

    public static class Builder<T> {
        private int line = 3;
        private int row = 7;
        private ArrayList<T> emoticonList = new ArrayList<>();
        private EmoticonPageEntity.DelBtnStatus delBtnStatus = EmoticonPageEntity.DelBtnStatus.GONE;
        private String iconUri;
        private PageViewInstantiateListener<EmoticonPageEntity> listener;

        public Builder() {
        }

        public Builder<T> setLine(int line) {
            this.line = line;
            return this;
        }

        public Builder<T> setRow(int row) {
            this.row = row;
            return this;
        }

        public Builder<T> setEmoticonList(ArrayList<T> emoticonList) {
            this.emoticonList = emoticonList == null ? new ArrayList<T>() : emoticonList;
            return this;
        }

        public Builder<T> setShowDelBtn(EmoticonPageEntity.DelBtnStatus status) {
            this.delBtnStatus = status;
            return this;
        }

        public Builder<T> setIconUri(String iconUri) {
            this.iconUri = iconUri;
            return this;
        }

        public Builder<T> setIPageViewInstantiateItem(PageViewInstantiateListener<EmoticonPageEntity> listener) {
            this.listener = listener;
            return this;
        }

        public EmoticonPageSetEntity<T> build() {
            int perPage = Math.max(1, line * row - (delBtnStatus.isShow() ? 1 : 0));
            ArrayList<EmoticonPageEntity<T>> pages = new ArrayList<>();
            for (int from = 0; from < emoticonList.size(); from += perPage) {
                int to = Math.min(emoticonList.size(), from + perPage);
                EmoticonPageEntity<T> page = new EmoticonPageEntity<>(
                        new ArrayList<>(emoticonList.subList(from, to)), line, row, delBtnStatus);
                page.setIPageViewInstantiateItem(listener);
                pages.add(page);
            }
            return new EmoticonPageSetEntity<>(pages, iconUri);
        }
    }
}
