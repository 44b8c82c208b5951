/*
 * Plain DataSetObservable subclass with no members; all observer handling is inherited.
 */
package com.obrodex.tuzhuanzhuan;

import android.database.DataSetObservable;

public class ObservableDataSet extends DataSetObservable {
}
