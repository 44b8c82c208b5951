/*
 * A pull-down header for a SmartRefreshLayout whose label follows the refresh. It shows the
 * PULLING text while pulling, the RELEASE text once letting go would trigger, the REFRESHING text
 * during the refresh, and the FINISH or FAILED text at the end. The refresh layout calls
 * onStateChanged to pick the label, onStartAnimator to loop the Lottie animation, and onFinish to
 * stop it and report the result. The drag, release, horizontal-drag and color callbacks are empty,
 * so the header gives no feedback tied to drag distance.
 */
package com.hd.trans.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.hd.trans.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

public class VoiceRecordHeader extends LinearLayout implements RefreshHeader {
    /**
     * These are public and not final, so callers may replace the texts; a new value is picked up
     * the next time onStateChanged or onFinish sets the label.
     */
    public static String REFRESH_HEADER_PULLING = "下拉清空翻译记录";
    public static String REFRESH_HEADER_REFRESHING = "正在清除...";
    public static String REFRESH_HEADER_FINISH = "清除成功";
    public static String REFRESH_HEADER_FAILED = "清除失败";
    public static String REFRESH_HEADER_RELEASE = "松手清空翻译记录";
    public LottieAnimationView progressbar;
    public TextView tvContent;
    public LinearLayout head;

    public VoiceRecordHeader(Context context) {
        super(context);
        initView(context);
    }

    public VoiceRecordHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public VoiceRecordHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        setGravity(Gravity.CENTER);
        View inflate = LayoutInflater.from(context).inflate(R.layout.header_voice_record, null);
        progressbar = (LottieAnimationView) inflate.findViewById(R.id.progressbar);
        tvContent = (TextView) inflate.findViewById(R.id.tv_content);
        head = (LinearLayout) inflate.findViewById(R.id.head);
        addView(inflate);
        // repeat the animation forever
        progressbar.setRepeatCount(-1);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate moves the header together with the content as it is pulled.
        return SpinnerStyle.Translate;
    }

    @Override
    public void onInitialized(RefreshKernel refreshKernel, int height, int maxDragHeight) {

    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {

    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {

    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        // Called when the refresh begins; the repeat count set in initView keeps the animation
        // looping until onFinish.
        progressbar.playAnimation();
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        progressbar.cancelAnimation();
        // Rewinds to the first frame so the next refresh starts the animation from its beginning.
        progressbar.setProgress(0);

        if (success) {
            tvContent.setText(REFRESH_HEADER_FINISH);
        } else {
            tvContent.setText(REFRESH_HEADER_FAILED);
        }

        // The returned value is the delay in milliseconds before the refresh layout closes the
        // header, which leaves the result text visible for half a second.
        return 500;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        // states are matched by their position in RefreshState
        int ordinal = newState.ordinal();
        // Any state not matched below leaves the previous label in place.
        if (ordinal == 0 || ordinal == 1) {
            tvContent.setText(REFRESH_HEADER_PULLING);
        } else if (ordinal == 5) {
            tvContent.setText(REFRESH_HEADER_RELEASE);
        } else if (ordinal == 11) {
            tvContent.setText(REFRESH_HEADER_REFRESHING);
        }
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        // Declines horizontal drag support; onHorizontalDrag below is empty either way.
        return false;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {

    }

    @Override
    public void setPrimaryColors(int... colors) {

    }
}
