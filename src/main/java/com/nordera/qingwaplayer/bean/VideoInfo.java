package com.nordera.qingwaplayer.bean;

import java.util.List;

/** A video's playable streams, one per definition. */
public class VideoInfo {

    private List<Stream> streams;

    public List<Stream> getStreams() {
        return streams;
    }

    public static class Stream {

        /** FD, LD, SD, HD or OD. */
        private String definition;
        private String fileUrl;
        /** The DRM key; null or empty for a plain stream. */
        private String keyValue;

        public String getDefinition() {
            return definition;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public String getKeyValue() {
            return keyValue;
        }
    }
}
