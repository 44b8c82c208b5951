/*
 * Declares callbacks for actions on a record in a list, each receiving the record and its
 * position.
 */
package com.obrodex.tuzhuanzhuan

import com.obrodex.tuzhuanzhuan.model.bean.RCOcrRecordBean

interface OcrRecordListener {
	fun onRecordDeleted(record: RCOcrRecordBean, position: Int)
	fun onRecordEdited(record: RCOcrRecordBean, position: Int)
	fun onRecordCopied(record: RCOcrRecordBean, position: Int)
	fun onRecordShared(record: RCOcrRecordBean, position: Int)
	fun onRecordClicked(record: RCOcrRecordBean, position: Int)
}
