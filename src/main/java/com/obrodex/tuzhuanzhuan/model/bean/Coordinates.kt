/*
 * Holds a mutable integer rectangle made of a left and top offset plus width and height.
 */
package com.obrodex.tuzhuanzhuan.model.bean

data class Coordinates(
    // 图像左上角(top)相对于发送图左上角的X轴距离
    var left: Int,
    // 图像右上角(top)相对于发送图左上角Y轴距离
    var top: Int,
    // 图像的宽
    var width: Int,
    // 图像的高
    var height: Int
)
