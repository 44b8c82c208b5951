/*
 * Closes the top simultaneous-translation panel the same way the bottom clear control does: it
 * releases the fragment's components, pops the activity's fragment back stack, then reports the
 * click.
 */
package app.simul.callbacks;

import android.view.View;

import com.hd.trans.ui.fragment.SimulTopFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SimulTopClickListener implements View.OnClickListener {

    public final SimulTopFragment fragment;

    public SimulTopClickListener(SimulTopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        fragment.releaseComponents();
        // popBackStack only schedules the pop, so the tracking call below still runs with the
        // fragment attached.
        fragment.activity.getSupportFragmentManager().popBackStack();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
