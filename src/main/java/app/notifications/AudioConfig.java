package app.notifications;

import android.media.AudioAttributes;
import android.media.AudioManager;

import java.util.HashSet;

public final class AudioConfig {
    /**
     * One set shared by the whole process through this static field.
     */
    public static final HashSet pendingKeys = new HashSet();

    public static final AudioAttributes audioAttributes;

    static {
        // Built once at class load, using the ring stream and ringtone usage, and shared by all
        // readers.
        AudioAttributes.Builder builder = new AudioAttributes.Builder();
        builder.setLegacyStreamType(AudioManager.STREAM_RING);
        builder.setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE);
        audioAttributes = builder.build();
    }
}
