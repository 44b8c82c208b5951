/*
 * Holds an outcome as either Success with non-null data or Error with an exception.
 */
package com.obrodex.tuzhuanzhuan.model.bean

/**
 * @Description 用于放结果
 */
sealed class RCResultKT<out T> {
    data class Success<out T : Any>(val data: T) : RCResultKT<T>()
    data class Error(val exception: Exception) : RCResultKT<Nothing>()

    /**
     * The when covers both sealed subclasses, so it needs no else branch.
     */
    override fun toString(): String = when (this) {
        is Success<*> -> "Success[data=$data]"
        is Error -> StringBuilder()
                .append("Error")
                .append("[exception=")
                .append(exception)
                .append("]")
                .toString()
    }
}
