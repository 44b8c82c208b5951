package com.obrodex.tuzhuanzhuan

/**
 * 描述符修改器
 */
interface DescriptorModifiers : DeclarationDescriptorNonRoot {
    /**
     * 可见度
     */
    val visibility: SimpleTypeDelegate

    /**
     * 是否是final
     */
    val isFinal: Boolean

    /**
     * 是否是abstract修饰
     */
    val isAbstract: Boolean

    /**
     * 是否是静态
     */
    val isStatic: Boolean
}
