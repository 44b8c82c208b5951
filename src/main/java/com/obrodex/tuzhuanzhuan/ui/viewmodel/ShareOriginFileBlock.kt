/*
 * Merges the documents at `paths` into the output file `out`.
 */
package com.obrodex.tuzhuanzhuan.ui.viewmodel

import com.obrodex.tuzhuanzhuan.DocumentMerger

suspend fun shareOriginFileBlock(paths: List<String>, out: String) =
    DocumentMerger.merge(paths, out)
