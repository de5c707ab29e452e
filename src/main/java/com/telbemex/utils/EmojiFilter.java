package com.telbemex.utils;

public class EmojiFilter {

    /**
     * Scans the string one UTF-16 char at a time and returns true at the first char or surrogate
     * pair in a set of emoji-like ranges. An empty string returns false, and a null string throws
     * NullPointerException at length().
     */
    public static  boolean containsEmoji(String source){
        int len = source.length();
        for (int i=0;i<len;i++){
            char codePoint = source.charAt(i);
            if (codePoint>=0xD800 && codePoint<=0xDBFF){
                // 高位代理项：与下一个字符组合成完整码点后判断
                if (source.length() > 1 && i < source.length() - 1){
                    // For example, 0xD83D then 0xDE00 gives 0x3D*0x400 + 0x200 + 0x10000 =
                    // 0x1F600, which is inside the range.
                    int codePointInt = (codePoint-0xD800)*0x400+(source.charAt(i+1)-0xDC00)+0x10000;
                    if (codePointInt>=0x1D000 && codePointInt<=0x1F77F){
                        return true;
                    }
                }
            }else {
                if (codePoint>=0x2100 && codePoint<=0x27FF && codePoint!=0x263B){
                    return true;
                }
                if (codePoint>=0x2B05 && codePoint<=0x2B07){
                    return true;
                }
                if (codePoint>=0x2934 && codePoint<=0x2935){
                    return true;
                }
                if (codePoint>=0x3297 && codePoint<=0x3299){
                    return true;
                }
                if (codePoint==0xA9 || codePoint==0xAE || codePoint==0x303D || codePoint==0x3030
                        || codePoint==0x2B55 || codePoint==0x2B1C || codePoint==0x2B1B || codePoint==0x2B50
                        || codePoint==0x231A){
                    return true;
                }
                // 键帽组合符
                if (source.length() > 1 && i < source.length() - 1 && source.charAt(i+1) == 0x20E3){
                    return true;
                }
            }
        }
        return false;
    }
}
