/*
 * Input stream that inflates raw deflate data read in chunks from an InputSource. read fetches
 * compressed bytes into inputBuffer only when the inflater asks for input and records how many
 * arrived, which unreadRemaining uses to find the unconsumed tail. close and resetSource both end
 * the inflater before acting on the source.
 */
package com.obrodex.tuzhuanzhuan;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.PushbackInputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public class ZipInflaterStream extends BaseInputStream {
   public Inflater inflater;
   public byte[] inputBuffer;
   /**
    * Byte count of the most recent fill, or -1 once input has run out.
    */
   public int lastReadCount;
   public byte[] singleByteBuffer = new byte[1];

   public ZipInflaterStream(InputSource inputSource, int bufferSize) {
      super(inputSource);
      this.inputBuffer = new byte[bufferSize];
      // True selects raw deflate, with no zlib header or checksum.
      this.inflater = new Inflater(true);
   }

   @Override
   public void close() throws IOException {
      Inflater currentInflater = this.inflater;
      if (currentInflater != null) {
         currentInflater.end();
      }
      this.source.close();
   }

   @Override
   public int read() throws IOException {
      if (this.read(this.singleByteBuffer) == -1) {
         return -1;
      } else {
         // Masking turns the signed byte into 0 to 255, so a byte of -1 returns 255 and can't be
         // mistaken for end of stream.
         return this.singleByteBuffer[0] & 0xff;
      }
   }

   @Override
   public void resetSource(InputStream stream) throws IOException {
      Inflater currentInflater = this.inflater;
      if (currentInflater != null) {
         currentInflater.end();
         // Nulling the ended inflater stops close from ending it a second time.
         this.inflater = null;
      }
      InputSource inputSource = this.source;
      inputSource.resetSource(stream);
   }

   // Pushes the input bytes the inflater has not consumed back into the stream.
   @Override
   public void unreadRemaining(PushbackInputStream stream) throws IOException {
      // getRemaining counts input bytes not yet inflated, which sit at the end of the last fill:
      // with 512 read and 40 left, the 40 bytes from offset 472 are pushed back.
      int remaining = this.inflater.getRemaining();
      if (remaining > 0) {
         byte[] readBuffer = this.source.readBuffer;
         int readCount = this.lastReadCount;
         PushbackInputStream pushbackStream = stream;
         pushbackStream.unread(readBuffer, readCount - remaining, remaining);
      }
   }

   @Override
   public int read(byte[] buffer) throws IOException {
      return this.read(buffer, 0, buffer.length);
   }

   @Override
   public int read(byte[] buffer, int offset, int length) throws IOException {
      try {
         while (true) {
            // A zero result is not end of stream; the loop goes on to find out why nothing came
            // out.
            int inflated = this.inflater.inflate(buffer, offset, length);
            if (inflated != 0) {
               return inflated;
            }

            // A stream that needs a preset dictionary is reported as ended, since none is ever
            // supplied.
            if (this.inflater.finished() || this.inflater.needsDictionary()) {
               return -1;
            }

            if (this.inflater.needsInput()) {
               byte[] input = this.inputBuffer;
               int readCount = super.read(input, 0, input.length);
               this.lastReadCount = readCount;
               // Running out of compressed input before the inflater finishes means truncated
               // data, reported as EOFException.
               if (readCount == -1) {
                  throw new EOFException("Unexpected end of input stream");
               }
               this.inflater.setInput(this.inputBuffer, 0, readCount);
            }
         }
      } catch (DataFormatException e) {
         // Corrupt compressed data surfaces as an IOException wrapping the DataFormatException, so
         // callers only handle IOException.
         IOException ioException = new IOException(e);
         throw ioException;
      }
   }
}
