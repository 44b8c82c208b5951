/*
 * Share targets and output formats, each mapped to a lowercase camel-case string value.
 */
package com.obrodex.tuzhuanzhuan.model.bean

enum class RCShareType(var value: String) {
    WECHAT("weChat"), QQ("qq"), SYSTEM("system"),
    TXT("txt"), WORD("word"), PDF("pdf"), PDFPREVIEW("pdfPreview"),
    PIC("pic"), LONGPIC("longPic"), SYSTEM_IMAGE("systemImage")
}
