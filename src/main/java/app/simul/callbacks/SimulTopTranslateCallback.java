/*
 * Handles translation replies for the top panel. A completed result is logged, sets the fragment's
 * timing flag and is appended to the translation text. A failure shows a single toast kept on the
 * fragment.
 */
package app.simul.callbacks;

import android.util.Log;
import android.widget.Toast;

import com.hd.trans.R;
import com.hd.trans.network.component.TranslateCallback;
import com.hd.trans.ui.fragment.SimulTopFragment;

public class SimulTopTranslateCallback implements TranslateCallback {

    public final SimulTopFragment fragment;

    public SimulTopTranslateCallback(SimulTopFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTranslateCompleted(String result) {
        Log.w("onTranslateCompleted", "----------------------------");
        SimulTopFragment.setTiming(fragment, true);
        String current = fragment.translationText.getText().toString();
        // Appending keeps earlier final translations, so "Hi." then "Bye." shows "Hi.Bye." with no
        // separator.
        fragment.translationText.setText(current + result);
    }

    @Override
    public void onTranslateFailed(int errorCode, String errorMessage) {
        // The toast is built only on the first failure and reused afterwards, so failures do not
        // stack toasts.
        if (fragment.toast == null) {
            fragment.toast = Toast.makeText(fragment.activity, R.string.fanyi_faith_tip, Toast.LENGTH_SHORT);
        }
        fragment.toast.show();
    }
}
