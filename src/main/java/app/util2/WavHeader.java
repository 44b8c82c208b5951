/*
 * Holds the fields of a 44-byte WAV header and writes them in RIFF order as little-endian bytes.
 * Nothing is computed here: callers set the sizes, rates and format before calling toBytes, and
 * dataSize is written last.
 */
package app.util2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public class WavHeader {


    //riff 资源交换文件标志
    public final char[] riffId = {'R', 'I', 'F', 'F'};
    //riff 从下个地址开始到文件尾的总字节数
    public int riffSize;
    //wave wave文件标志
    public char[] waveId = {'W', 'A', 'V', 'E'};
    //fmt 波形文件标志
    public char[] fmtId = {'f', 'm', 't', ' '};
    //fmt块的大小
    public int fmtSize;
    //编码方式
    public short audioFormat;
    //声道数
    public short numChannels;
    //采样率
    public int sampleRate;
    //传输速率
    public int byteRate;
    //块对齐
    public short blockAlign;
    //采样位数
    public short bitsPerSample;
    //data 数据标志符
    public char[] dataId = {'d', 'a', 't', 'a'};
    //采样数据总量（最后写）
    public int dataSize;


    /**
     * Writes the low two bytes of s, least significant first. s << 16 >> 24 takes bits 8-15 and s
     * << 24 >> 24 takes bits 0-7, so 0x1234 becomes 0x34, 0x12.
     */
    public final void writeShort(ByteArrayOutputStream output, int s) throws IOException {
        byte[] b = new byte[2];
        b[1] = (byte) (s << 16 >> 24);
        b[0] = (byte) (s << 24 >> 24);
        output.write(b);
    }

    /**
     * Writes all four bytes, least significant first; for example, 44100 (0x0000AC44) becomes
     * 0x44, 0xAC, 0x00, 0x00.
     */
    public final void writeInt(ByteArrayOutputStream output, int s) throws IOException {
        byte[] b = new byte[4];
        b[3] = (byte) (s >> 24);
        b[2] = (byte) (s << 8 >> 24);
        b[1] = (byte) (s << 16 >> 24);
        b[0] = (byte) (s << 24 >> 24);
        output.write(b);
    }

    /**
     * ByteArrayOutputStream.write keeps only the low 8 bits of each char, so each tag letter
     * becomes one ASCII byte.
     */
    public final void writeChars(ByteArrayOutputStream output, char[] cs) {
        for (int i = 0; i < cs.length; i++) {
            output.write(cs[i]);
        }
    }

    /**
     * The field order follows the WAV layout: 4+4+4+4+4+2+2+4+4+2+2+4+4 adds up to 44 bytes.
     */
    public byte[] toBytes() throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();


        writeChars(output, this.riffId);
        writeInt(output, this.riffSize);
        writeChars(output, this.waveId);
        writeChars(output, this.fmtId);
        writeInt(output, this.fmtSize);
        writeShort(output, this.audioFormat);
        writeShort(output, this.numChannels);
        writeInt(output, this.sampleRate);
        writeInt(output, this.byteRate);
        writeShort(output, this.blockAlign);
        writeShort(output, this.bitsPerSample);
        writeChars(output, this.dataId);
        writeInt(output, this.dataSize);


        output.flush();

        byte[] ret = output.toByteArray();

        output.close();
        return ret;
    }
}
