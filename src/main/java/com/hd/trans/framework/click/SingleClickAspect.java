/*
 * Wraps an annotated method call so that repeated clicks are dropped. It finds the first View
 * argument, reads the interval from the method's SingleClick annotation, and runs the method only
 * when XClickUtil does not report a fast repeat on that view. Calls with no View argument run
 * unchecked.
 */
package com.hd.trans.framework.click;

import android.view.View;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.reflect.MethodSignature;

import java.lang.reflect.Method;

/**
 * 具体切面处理，点击事件防抖动处理.
 *
 */
public class SingleClickAspect {

    public void methodAnnotated() {

    }


    /**
     * 定义切面处理
     *
     * @param joinPoint 连接点 注解的方法信息
     */
    public void aroundJoinPoint(ProceedingJoinPoint joinPoint) throws Throwable {

        // 获取方法上的所有参数信息
        Object[] args = joinPoint.getArgs();
        // The scan stops at the first View argument, so any later View argument is ignored.
        View view = null;
        for (Object obj : args) {
            if (obj instanceof View) {
                view = (View) obj;
                break;
            }
        }

        // 如果这个方法没有 view 类型的参数
        if (view == null) {
            // 不用进行校验
            joinPoint.proceed();
            return;
        }

        // 获取目标方法
        Method method = ((MethodSignature) joinPoint.getSignature()).getMethod();
        // 判断当前方法有没有 SIngleClick 注解，没有则不执行原方法
        if (!method.isAnnotationPresent(SingleClick.class)) {
            // A method that takes a View argument but lacks the annotation is not run at all.
            return;
        }
        SingleClick singleClick = method.getAnnotation(SingleClick.class);
        // 需要过滤的点击间隔时间
        long filterMillis = singleClick.value();

        // 检测当前的点击事件是否无效（通过 view 的 id 判断）
        if (!XClickUtil.isFastDoubleClick(view, filterMillis)) {
            // 执行原方法（这里是执行原来的点击事件）
            joinPoint.proceed();
        }
    }
}
