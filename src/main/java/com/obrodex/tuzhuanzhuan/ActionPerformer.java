package com.obrodex.tuzhuanzhuan;

import android.view.View;

/**
 * 动作执行器，接口定义
 */
public interface ActionPerformer {
    /**
     * 执行指定动作
     *
     * @param v 被操作的View
     * @param a 要执行的动作
     * @return 执行成功与否
     */
    boolean perform(View v, Action a);

    /**
     * Marker base type with no members. ConcreteAction is its only subclass here.
     */
    abstract class Action {
    }

    final class ConcreteAction extends Action {
    }
}
