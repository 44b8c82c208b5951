/*
 * A play button for voice output that switches between a muted icon, a loading spinner, a static
 * tinted play icon and a looping Lottie animation. The constructors funnel into init, which
 * inflates the child views, reads the is_normal attribute and picks the idle icon. Callers then
 * drive it through loading, loadingComplete or loadingFailed and through startPlay or stopPlay.
 * These keep the isLoading and isPlaying flags and the view's enabled state in step with what is
 * shown.
 */
package com.hd.trans.widgets;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.hd.trans.R;
import com.hd.trans.ui.base.TransInit;

public class VoicePlayView extends FrameLayout {

    /**
     * Public so callers can reach the child views directly; all four are set once in init.
     */
    public LottieAnimationView animPlay;

    public ProgressBar progressPlay;

    public TextView icVoiceSilent;

    public View lyPlay;

    public VoicePlayView(Context context) {
        this(context, null);
    }

    public VoicePlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VoicePlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.view_voice_play, null);
        animPlay = contentView.findViewById(R.id.anim_play);
        progressPlay = contentView.findViewById(R.id.progress_play);
        icVoiceSilent = contentView.findViewById(R.id.ic_voice_silent);
        lyPlay = contentView.findViewById(R.id.ly_play);
        addView(contentView);

        // The attribute array must be recycled after reading, so the value is copied into a local
        // first; when attrs is null the default of true applies.
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.VoicePlayView);

        boolean isNormal = array.getBoolean(R.styleable.VoicePlayView_is_normal, true);
        array.recycle();

        setIsNormal(isNormal);

        // repeat the animation forever
        animPlay.setRepeatCount(-1);
    }

    /**
     * Only swaps which child is shown and sets the enabled state; the isLoading and isPlaying
     * flags are left untouched.
     */
    public void enablePlay(boolean enable) {
        if (enable) {
            icVoiceSilent.setVisibility(GONE);
            lyPlay.setVisibility(VISIBLE);
        } else {
            icVoiceSilent.setVisibility(VISIBLE);
            lyPlay.setVisibility(GONE);
        }
        setEnabled(enable);
    }

    /**
     * true loads the Lottie asset, while false shows the static play image tinted with the primary
     * color, which is the same idle look that stopPlay restores.
     */
    public void setIsNormal(boolean isNormal) {
        if (isNormal) {
            animPlay.setAnimation("voice_play.json");
        } else {
            animPlay.setImageResource(R.mipmap.voice_icon_home_play);
            animPlay.setImageTintList(ColorStateList.valueOf(TransInit.getPrimaryColor()));
        }
    }

    private boolean isLoading = false;
    public boolean isLoading() {
        return isLoading;
    }

    public void loadingFailed() {
        isLoading = false;
        animPlay.setImageResource(R.mipmap.voice_icon_home_play);
        animPlay.setImageTintList(ColorStateList.valueOf(TransInit.getPrimaryColor()));
        animPlay.setVisibility(VISIBLE);
        progressPlay.setVisibility(GONE);
        // The view stays disabled after a failure until loadingComplete, startPlay, stopPlay or
        // enablePlay(true) enables it again.
        setEnabled(false);
    }

    public void loading() {
        isLoading = true;
        animPlay.cancelAnimation();
        animPlay.setVisibility(GONE);
        progressPlay.setVisibility(VISIBLE);
        setEnabled(false);
    }

    public void loadingComplete() {
        isLoading = false;
        animPlay.setVisibility(VISIBLE);
        progressPlay.setVisibility(GONE);
        setEnabled(true);
    }

    private boolean isPlaying = false;
    public boolean isPlaying() {
        return isPlaying;
    }

    public void startPlay() {
        // Clears any loading spinner and re-enables the view before playback starts.
        loadingComplete();
        isPlaying = true;
        // The asset is set again here because stopPlay and loadingFailed replace the animation
        // with a static image.
        animPlay.setAnimation("voice_play.json");
        animPlay.playAnimation();
    }

    public void stopPlay() {
        loadingComplete();
        isPlaying = false;
        animPlay.cancelAnimation();
        animPlay.setImageResource(R.mipmap.voice_icon_home_play);
        animPlay.setImageTintList(ColorStateList.valueOf(TransInit.getPrimaryColor()));
        // Rewinds the animation to its first frame.
        animPlay.setProgress(0);
    }
}
