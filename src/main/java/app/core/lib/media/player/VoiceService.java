package app.core.lib.media.player;

/** Playback of record audio as the voice screen offers it. */
public interface VoiceService {
    boolean isVoicePlaying();

    void stopVoicePlay();

    void forwardText(String str);
}
