/*
 * Two scan modes, each carrying its own name as a string value.
 */
package com.obrodex.tuzhuanzhuan.model.bean

enum class RCScanType(var value: String) {
    DB_SCAN("DB_SCAN"), FULL_SCAN("FULL_SCAN")
}
