/*
 * Countdown that ends simultaneous-interpretation capture when time runs out. On finish it
 * releases the components of the current top or bottom fragment, pops the back stack, shows a
 * time-expired toast and cancels itself. Ticks do nothing.
 */
package app.ui.listener;

import android.os.CountDownTimer;
import android.widget.Toast;

import com.hd.trans.R;
import com.hd.trans.ui.activity.SimulHomeActivity;
import com.hd.trans.ui.fragment.SimulBottomFragment;
import com.hd.trans.ui.fragment.SimulTopFragment;

public class SimulTimeoutTimer extends CountDownTimer {
    private final SimulHomeActivity activity;

    public SimulTimeoutTimer(SimulHomeActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {
        //时间到之停止识别(主要是录音时长到的时候，确保不再录音了)
        if (activity.currentFragment instanceof SimulTopFragment) {
            SimulTopFragment topFragment = (SimulTopFragment) activity.currentFragment;

            topFragment.releaseComponents();
            activity.getSupportFragmentManager().popBackStack();
        } else if (activity.currentFragment instanceof SimulBottomFragment) {
            SimulBottomFragment bottomFragment = (SimulBottomFragment) activity.currentFragment;

            bottomFragment.releaseComponents();
            activity.getSupportFragmentManager().popBackStack();
        }

        Toast.makeText(activity, R.string.voice_time_expired, Toast.LENGTH_SHORT).show();

        // Cancelling inside onFinish stops any further scheduling of this timer; calling start()
        // runs it again from the full duration.
        cancel();
    }
}
