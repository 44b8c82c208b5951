package com.obrodex.tuzhuanzhuan

/**
 * \p{L} matches letters of any script, not only ASCII.
 */
internal object NonAlphanumericRegexHolder {
    // Matches any character that is neither a letter nor a digit
    val nonAlphanumeric = Regex("[^\\p{L}\\p{Digit}]")
}
