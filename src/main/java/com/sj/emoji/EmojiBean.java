package com.sj.emoji;

import java.io.Serializable;

/** One emoji of the panel: its picture and the text it stands for. */
public class EmojiBean implements Serializable {

    public int icon;
    public String emoji;

    public EmojiBean(int icon, String emoji) {
        this.icon = icon;
        this.emoji = emoji;
    }
}
