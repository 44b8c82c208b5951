package app.trans.core.files.listener;

import com.hd.trans.files.model.FileSortModel;

/** Hears the sort mode picked in FileSortDialogFragment. */
public interface FileSortListener {
    void onSortSelected(FileSortModel.ModeItem mode);
}
