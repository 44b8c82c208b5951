package app.sdk.core.util.media;

/** Control of the playback service (VoicePlayService's binder): play a file, ask, stop. */
public interface VoiceControl {
    void play(String url);

    boolean isPlaying();

    void stop();
}
