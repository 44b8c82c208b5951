package app.core.lib.tools;

import app.util.AppUtils;

/**
 * Converts a recorded PCM file into a WAV file; AppUtils.pcmToWav does the conversion.
 */
public class AudioConverter {
    private static final AudioConverter INSTANCE = new AudioConverter();

    public static AudioConverter getInstance() {
        return INSTANCE;
    }

    /** writes the WAV file of pcmPath to wavPath and keeps the PCM file; false when it fails */
    public boolean convert(String pcmPath, String wavPath) {
        return AppUtils.pcmToWav(pcmPath, wavPath, false);
    }
}
