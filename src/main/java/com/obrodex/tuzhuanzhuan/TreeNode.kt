/*
 * Describes a tree item with title, label, enabled flag, nullable children and an optional extra.
 */
package com.obrodex.tuzhuanzhuan

interface TreeNode :EventSource, TreeItem {
    val title: String
    val label: String
    val isEnabled: Boolean
    val children: List<TreeItem?>
    val extra: DelayTarget?
}
