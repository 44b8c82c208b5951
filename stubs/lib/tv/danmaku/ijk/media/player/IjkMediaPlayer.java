// Stand-in for ijkplayer's IjkMediaPlayer (native FFmpeg engine, not served): Android's own MediaPlayer plays instead.
package tv.danmaku.ijk.media.player;

import android.media.MediaPlayer;

public class IjkMediaPlayer extends MediaPlayer implements IMediaPlayer {
}
