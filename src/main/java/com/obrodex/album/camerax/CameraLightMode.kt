/*
 * Lists four camera light modes; the enum carries no values or logic.
 */
package com.obrodex.album.camerax

enum class CameraLightMode {
    AUTO, OPEN, CLOSE, ALWAYS
}
