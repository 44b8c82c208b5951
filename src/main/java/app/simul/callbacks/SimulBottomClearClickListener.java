/*
 * Closes the bottom simultaneous-translation panel by releasing the fragment's components and
 * popping the activity's fragment back stack, then reports the click.
 */
package app.simul.callbacks;

import android.view.View;

import com.hd.trans.framework.click.SingleClick;
import com.hd.trans.ui.fragment.SimulBottomFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SimulBottomClearClickListener implements View.OnClickListener {

    public final SimulBottomFragment fragment;

    public SimulBottomClearClickListener(SimulBottomFragment fragment) {
        this.fragment = fragment;
    }

    @SingleClick
    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // Components are released before the pop, so they are not left held once the fragment
        // leaves the back stack.
        fragment.releaseComponents();
        fragment.activity.getSupportFragmentManager().popBackStack();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
