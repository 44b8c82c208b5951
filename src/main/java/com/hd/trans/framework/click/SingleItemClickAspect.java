/*
 * Applies the same click filtering to item clicks, keyed by both a View and an int position taken
 * from the arguments. The SingleItemClick annotation supplies the interval, and XClickUtil decides
 * whether the call is a repeat. Calls missing either argument run unchecked.
 */
package com.hd.trans.framework.click;

import android.view.View;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;

import java.lang.reflect.Method;

/**
 * 具体切面处理，点击事件防抖动处理.
 */
public class SingleItemClickAspect {

    public void methodAnnotated() {

    }

    /**
     * 定义切面处理
     *
     * @param joinPoint 获取注解的方法信息
     */
    public void aroundJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {
        //获取方法上所有的参数信息
        Object[] args = joinPoint.getArgs();
        View view = null;
        int position = -1;
        // A later View or Integer argument overwrites an earlier one until both are set. An
        // Integer argument of -1 counts as not found, so such a call skips the check and runs
        // directly.
        for (Object obj : args) {
            if (obj instanceof View) {
                view = (View) obj;
            } else if (obj instanceof Integer) {
                position = (Integer) obj;
            }
            if (view != null && position != -1) {
                break;
            }
        }
        //同时拿到view和position参数时才进行校验
        if (view != null && position != -1) {

            // 获取目标方法
            Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
            // 判断当前方法有没有 SingleItemClick 注解，没有则不执行原方法
            if (!method.isAnnotationPresent(SingleItemClick.class)) {
                // If both arguments are present but the annotation is missing, the method is not
                // run at all.
                return;
            }
            SingleItemClick singleClick = method.getAnnotation(SingleItemClick.class);
            // 需要过滤的点击间隔时间
            long filterMillis = singleClick.value();

            if (!XClickUtil.isFastDoubleItemClick(view, position, filterMillis)) {
                // 执行原方法（这里是执行原来的点击事件）
                joinPoint.proceed();
            }
        } else {
            // 不用进行校验
            joinPoint.proceed();
        }
    }
}
