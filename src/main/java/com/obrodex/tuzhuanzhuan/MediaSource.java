/*
 * Combines four source interfaces and adds a checked state and a non-null list of SourceItem
 * entries.
 */
package com.obrodex.tuzhuanzhuan;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface MediaSource extends SourceElement, SourceNode, SourceMember, SelfTyped<MediaSource> {
    boolean isChecked();

    @NotNull
    List<SourceItem> getItems();

}
