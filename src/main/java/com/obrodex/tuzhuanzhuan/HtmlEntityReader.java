/*
 * Reads characters one at a time through a state machine that recognizes numeric references such
 * as &#9; or &#x9;. When CharFilter.shouldReplace accepts the decoded value, the whole reference
 * becomes one space. The characters of a candidate reference are held in a local buffer. If the
 * candidate fails, they are pushed back into this PushbackReader and re-read as plain text. The
 * parse state and partial value are fields, so they carry over between read calls.
 */
package com.obrodex.tuzhuanzhuan;

import java.io.IOException;
import java.io.PushbackReader;
import java.io.Reader;

/**
 * 功能：将字符数据中需过滤的字符（包括以数字实体形式给出的）替换为空格。
 *
 */
public class HtmlEntityReader extends PushbackReader
{

    /**
     * 回退缓冲区大小为8。
     */
    public HtmlEntityReader(Reader in)
    {
        // Eight is the longest sequence ever held: "&#x" plus four hex digits plus ";" and "&#"
        // plus five digits plus ";" are both eight characters. A rejected sequence such as
        // "&#x1234" followed by a fifth digit also unreads exactly eight.
        super(in, 8);
    }

    /**
     * 从流读取字符至缓冲区。具体行为与
     * java.io.Reader
     * int read(char[] cbuf, int off, int len)
     * Javadoc相同。
     *
     * @param cbuf 目的缓冲区
     * @param offset 缓冲区写入的起始偏移
     * @param length 读取的最大字符数
     * @return 读取的字符个数，如果已达到输入流末端则返回-1
     * @throws IOException 如果输入流读取过程发生错误
     */
    @Override
    public int read(char[] cbuf, int offset, int length) throws IOException
    {

        char[] newCbuf = new char[8];
        char newChar;
        int cbufCount = 0;
        int newCbufCount = 0;
        boolean done = false;
        // Starts true so that a call with length 0 skips the loop and returns 0, not -1.
        boolean gotChar = true;

        // newCbuf.length - newCbuf.length is always zero, so each such assignment puts the pending
        // count back at the start of newCbuf.
        newCbufCount = newCbuf.length - newCbuf.length;

        // Output is written only in the START branch, which also empties the pending buffer, so
        // the loop never stops on length with a reference half buffered.
        while (!done && cbufCount < length)
        {
            gotChar = (super.read(newCbuf, newCbufCount, 1) == 1);

            if (gotChar)
            {
                newChar = newCbuf[newCbufCount];

                // 按实体解析状态处理当前字符。
                // 只有数值指向需过滤字符的实体才会被解码。
                switch (state)
                {

                    // Only '&' opens a candidate. Any other character stays in START and is
                    // written out below.
                    case SEQUENCE_START:

                        if (newChar == '&')
                        {
                            state = SEQUENCE_GOT_AMPERSAND;
                        }

                        break;

                    case SEQUENCE_GOT_AMPERSAND:

                        if (newChar == '#')
                        {
                            state = SEQUENCE_GOT_HASH;
                        } else
                        {
                            state = SEQUENCE_INVALID;
                        }

                        break;

                    case SEQUENCE_GOT_HASH:

                        // Only lowercase 'x' starts a hex value, so "&#X41;" passes through as
                        // text.
                        if (newChar == 'x')
                        {
                            digitCount = 0;
                            entityValue = 0;
                            state = SEQUENCE_HEX_NUMBER;
                        } else if (('0' <= newChar) && (newChar <= '9'))
                        {
                            // The first decimal digit is counted here, so the decimal limit below
                            // allows five digits in total.
                            digitCount = 1;
                            entityValue = Character.digit(newChar, 10);
                            state = SEQUENCE_DECIMAL_NUMBER;
                        } else
                        {
                            state = SEQUENCE_INVALID;
                        }

                        break;

                    case SEQUENCE_HEX_NUMBER:

                        if ((('0' <= newChar) && (newChar <= '9'))
                                || (('a' <= newChar) && (newChar <= 'f'))
                                || (('A' <= newChar) && (newChar <= 'F')))
                        {
                            digitCount += 1;
                            entityValue *= 16;
                            entityValue += Character.digit(newChar, 16);

                            // At most four hex digits keep the value within 0xFFFF, so unlike the
                            // decimal branch this one needs no range check at ';'.
                            if (digitCount <= 4)
                            {
                                state = SEQUENCE_HEX_NUMBER;
                            } else
                            {
                                state = SEQUENCE_INVALID;
                            }
                        } else if ((newChar == ';')
                                && CharFilter.shouldReplace((char) entityValue))
                        {
                            state = SEQUENCE_START;
                            // The decoded character takes the place of ';', so the START branch
                            // writes it, as a space, in place of the whole reference.
                            newChar = (char) entityValue;
                        } else
                        {
                            state = SEQUENCE_INVALID;
                        }

                        break;

                    case SEQUENCE_DECIMAL_NUMBER:

                        if (('0' <= newChar) && (newChar <= '9'))
                        {
                            digitCount += 1;
                            entityValue *= 10;
                            entityValue += Character.digit(newChar, 10);

                            if (digitCount <= 5)
                            {
                                state = SEQUENCE_DECIMAL_NUMBER;
                            } else
                            {
                                state = SEQUENCE_INVALID;
                            }
                        } else if ((newChar == ';') && (entityValue <= 0xFFFF)
                                && CharFilter.shouldReplace((char) (entityValue)))
                        {
                            state = SEQUENCE_START;
                            newChar = (char) entityValue;
                        } else
                        {
                            state = SEQUENCE_INVALID;
                        }

                        break;

                    case SEQUENCE_INVALID:

                        // The first character re-read after a pushback lands here and is written
                        // as text without being examined. Because of this, its leading '&' cannot
                        // open the same candidate again and loop forever.
                        state = SEQUENCE_START;

                        break;

                }

                // 不在实体中时写入目标缓冲区，需过滤的字符替换为空格；
                // 无效序列则退回已读字符，按普通字符重新读取
                if (state == SEQUENCE_START)
                {
                    // Every decoded reference reaches here already accepted by shouldReplace, so
                    // it always becomes a space.
                    if (CharFilter.shouldReplace(newChar))
                    {
                        newChar = ' ';
                    }
                    cbuf[offset++] = newChar;
                    cbufCount++;
                    newCbufCount = newCbuf.length - newCbuf.length;
                } else if (state == SEQUENCE_INVALID)
                {
                    // Counts the character that broke the sequence as well, so the whole run,
                    // including that character, is re-read starting from '&'.
                    newCbufCount += 1;
                    this.unread(newCbuf, newCbuf.length - newCbuf.length, newCbufCount);
                    newCbufCount = newCbuf.length - newCbuf.length;
                } else
                {
                    // A valid prefix keeps buffering, and nothing is written yet.
                    newCbufCount += 1;
                }
            } else
            {
                // 到达末尾时退回未完成的实体序列
                if (newCbufCount > newCbuf.length - newCbuf.length)
                {
                    // At end of input a pending candidate is pushed back as invalid, so for
                    // example a trailing "&#12" comes out as its four plain characters.
                    this.unread(newCbuf, newCbuf.length - newCbuf.length, newCbufCount);
                    state = SEQUENCE_INVALID;
                    newCbufCount = newCbuf.length - newCbuf.length;
                } else
                {
                    done = true;
                }
            }
        }

        // Returns -1 only when the stream ended and this call wrote nothing.
        return ((cbufCount > 0) || gotChar ? cbufCount : -1);
    }

    private static final int SEQUENCE_START = 0; // 不在实体中
    private static final int SEQUENCE_GOT_AMPERSAND = 1; // 已读 &
    private static final int SEQUENCE_GOT_HASH = 2; // 已读 &#
    private static final int SEQUENCE_HEX_NUMBER = 3; // 读取十六进制数字
    private static final int SEQUENCE_DECIMAL_NUMBER = 4; // 读取十进制数字
    private static final int SEQUENCE_INVALID = 5; // invalid sequence

    /**
     * Public and kept between calls, together with entityValue and digitCount.
     */
    public int state = SEQUENCE_START;
    public int entityValue = 0;
    public int digitCount = 0;
}
