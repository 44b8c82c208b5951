/*
 * Extends RowBase with an insert call that returns a long, and a size.
 */
package com.obrodex.tuzhuanzhuan;

public interface RowInserter extends RowBase {
	long executeInsert();

	int size();
}
