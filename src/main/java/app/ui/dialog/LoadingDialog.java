/*
 * A title-less dialog styled with R.style.LoadingDialog, with its content inflated from
 * dialog_loading. The loading_msg TextView is kept in messageView so callers such as DialogManager
 * can set its text.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.hd.trans.R;

/**
 *  加载对话框
 */

public class LoadingDialog extends Dialog {
    public TextView messageView;

    public LoadingDialog(Context context) {
        super(context, R.style.LoadingDialog);
        initView(context);
    }

    public final void initView(Context context) {
        this.setCanceledOnTouchOutside(true);
        // This runs after setCanceledOnTouchOutside, so by default the back key does not close the
        // dialog. DialogManager resets both flags on each show.
        this.setCancelable(false);
        // 取消应用标题栏
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout is inflated with a null parent and set as content only after
        // requestWindowFeature, because Android requires window features to be requested before
        // content is added.
        final View layout = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);
        this.messageView = (TextView) layout.findViewById(R.id.loading_msg);
        this.setContentView(layout);
    }
}
