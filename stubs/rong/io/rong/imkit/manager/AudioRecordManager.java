// Stand-in for the Rong Cloud IM SDK, which no registry serves: only what this app calls, written from its callers.
package io.rong.imkit.manager;

/** The kit's recorder; the app records through its own, and reads only the longest clip from here. */
public class AudioRecordManager {
    private static final AudioRecordManager INSTANCE = new AudioRecordManager();

    private final int maxVoiceDuration = 60;

    public static AudioRecordManager getInstance() {
        return INSTANCE;
    }

    /** Seconds. */
    public int getMaxVoiceDuration() {
        return maxVoiceDuration;
    }
}
