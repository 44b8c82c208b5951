package com.obrodex.tuzhuanzhuan

import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The resource ids the built sources hold as numbers (0x7fTTnnnn) each name a resource of their type (TT). */
@RunWith(RobolectricTestRunner::class)
class LiteralResourceIdsTest {
    @Test
    fun everyLiteralIdIsPinnedInPublicXmlToAResourceOfItsType() {
        // the type of each TT the sources use, in the app's resource table the numbers come from; its 0x01 (anim) is
        // left out: Debian's aapt 1 makes attr the first type ("First type is not attr!"), so no anim can take 0x7f01....
        val types = mapOf(0x06 to "color", 0x07 to "dimen", 0x08 to "drawable", 0x09 to "id",
            0x0c to "layout", 0x0e to "mipmap", 0x11 to "string")
        val pins = Regex("""<public type="(\w+)" name="(\w+)" id="0x(\w+)"/>""")
            .findAll(File("src/main/res/values/public.xml").readText())
            .associate { it.groupValues[3].toLong(16).toInt() to (it.groupValues[1] to it.groupValues[2]) }
        val excluded = File("excluded-sources.txt").readLines().map { it.substringBefore('#').trim().substringBefore(' ') }.toSet()
        val resources = RuntimeEnvironment.getApplication().resources
        val sources = File("src/main/java")
        val unpinned = sources.walk().filter { it.isFile && it.relativeTo(sources).path !in excluded }.flatMap { file ->
            Regex("""\b(21[23]\d{7})\b|\b0x(7[fF][0-9a-fA-F]{6})\b""").findAll(file.readText())
                .map { file.name to (it.groupValues[1].toLongOrNull() ?: it.groupValues[2].toLong(16)).toInt() }
        }.filter { (_, id) -> id shr 16 and 0xff != 0x01 }.filter { (_, id) ->
            val pin = pins[id]
            pin == null || pin.first != types[id shr 16 and 0xff] ||
                runCatching { resources.getResourceTypeName(id) to resources.getResourceEntryName(id) }.getOrNull() != pin
        }.toList()
        assertEquals(emptyList<Pair<String, Int>>(), unpinned)
    }
}
