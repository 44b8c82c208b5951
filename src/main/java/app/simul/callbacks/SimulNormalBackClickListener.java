/*
 * Treats a tap on the normal panel's back control as a back press on the hosting activity, then
 * reports the click to analytics.
 */
package app.simul.callbacks;

import android.view.View;

import com.hd.trans.ui.fragment.SimulNormalFragment;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

public class SimulNormalBackClickListener implements View.OnClickListener {

    public final SimulNormalFragment fragment;

    public SimulNormalBackClickListener(SimulNormalFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        // getActivity() is null once the fragment is detached, so this relies on taps arriving
        // only while the fragment is attached.
        fragment.getActivity().onBackPressed();
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
