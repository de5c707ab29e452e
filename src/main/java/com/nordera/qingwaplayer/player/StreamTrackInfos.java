/*
 * Holds the definitions a player can switch between, each pairing a definition label with its
 * position in VideoInfo's streams, and the index of the entry that plays now.
 */
package com.nordera.qingwaplayer.player;

import java.util.ArrayList;
import java.util.List;

/** The definitions a video offers, and which of them plays. */
public class StreamTrackInfos {

    private int currentIndex;
    /**
     * Final and created empty, so the getter never returns null and callers add entries to this
     * very list.
     */
    private final List<StreamTrackInfo> streamTrackInfoList = new ArrayList<>();

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }

    public List<StreamTrackInfo> getStreamTrackInfoList() {
        return streamTrackInfoList;
    }

    public static class StreamTrackInfo {

        private String definition;
        /** The stream's position in VideoInfo.getStreams(). */
        private int index;

        public String getDefinition() {
            return definition;
        }

        public void setDefinition(String definition) {
            this.definition = definition;
        }

        public int getIndex() {
            return index;
        }

        public void setIndex(int index) {
            this.index = index;
        }
    }
}
