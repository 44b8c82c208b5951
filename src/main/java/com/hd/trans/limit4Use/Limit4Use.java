/*
 * Singleton that keeps per-code usage rules, each with a time and a count, in DataBaseMgr.
 * setLimitRule only inserts a rule for a code that has no row yet, reSetLimitRule only changes a
 * row that exists, and setLimitAllRule runs a caller's setting on TaskExecutor's executor.
 */
package com.hd.trans.limit4Use;

import app.trans.sdk.common.activity.TaskExecutor;

import com.hd.trans.db.DataBaseMgr;
import com.hd.trans.db.bean.Limit4UseBean;

public class Limit4Use {
    private Limit4Use() {
    }

    private static Limit4Use instance;

    /**
     * The lock with a second null check stops two first callers from each creating an instance.
     */
    public static Limit4Use getInstance() {
        if (instance == null) {
            synchronized (Limit4Use.class) {
                if (instance == null) {
                    instance = new Limit4Use();
                }
            }
        }
        return instance;
    }

    /**
     * 重新设置限制时间规则
     */
    public void reSetLimitRule(int code, long time, int count) {
        // A rule is dropped only when both values are below 1, so time 0 with count 3 is still
        // saved.
        if (count < 1 && time < 1) {
            return;
        }
        if (DataBaseMgr.getInstance().getLimit2Code(code) != null) {
            Limit4UseBean limit = DataBaseMgr.getInstance().getLimit2Code(code);
            limit.setTime(time);
            limit.setCount(count);
            DataBaseMgr.getInstance().updateLimit(limit);
        }
    }

    /**
     * 设置限制时间规则
     */
    public void setLimitAllRule(LimitSettingAll limitSetting) {
        if(limitSetting != null)
           TaskExecutor.getInstance().executor.execute(()-> {
              limitSetting.setting();
           });

    }


    /**
     * 设置单个限制时间规则
     */
    public void setLimitRule(int code, long time, int count) {
        // Uses the same guard as reSetLimitRule, and an existing rule for the code is never
        // overwritten here.
        if (count < 1 && time < 1) {
            return;
        }
        if (DataBaseMgr.getInstance().getLimit2Code(code) == null) {
            DataBaseMgr.getInstance().addLimit(new Limit4UseBean(code, time, count));
        }
    }
}
