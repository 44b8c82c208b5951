package com.hd.trans.db.bean;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.ArrayList;
import java.util.List;

/**
 * A header row of the language picker (a first letter, or a named group) with its languages; two
 * groups are the same group when their names are.
 */
public class LanguageGroup extends BaseNode {
    private final String name;
    private List<BaseNode> items = new ArrayList<>();

    public LanguageGroup(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void addItem(SolneRoLanguage language) {
        items.add(language);
    }

    public void setItems(List<SolneRoLanguage> languages) {
        items = new ArrayList<>(languages);
    }

    @Override
    public List<BaseNode> getChildNode() {
        return items;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LanguageGroup && String.valueOf(name).equals(String.valueOf(((LanguageGroup) o).name));
    }

    @Override
    public int hashCode() {
        return String.valueOf(name).hashCode();
    }
}
