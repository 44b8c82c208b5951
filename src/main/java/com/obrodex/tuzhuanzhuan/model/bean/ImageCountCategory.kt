/*
 * Lists the integer codes for object counting categories: construction site common is 0, daily
 * life objects is 1, and general statistics is 2.
 */
package com.obrodex.tuzhuanzhuan.model.bean

@Retention(AnnotationRetention.SOURCE)
annotation class ImageCountCategory {
    companion object {
        //工地通用-0
        const val ConstructionSiteCommon = 0

        //普通日常生活物体计数
        const val CommonLife = 1


        //物体通用统计-2
        const val GeneralStatistics = 2

    }

}
