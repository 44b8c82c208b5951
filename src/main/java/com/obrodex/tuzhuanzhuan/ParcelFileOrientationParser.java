/*
 * Reads an image's orientation from a file descriptor: it rewinds the descriptor, wraps it in a
 * pooled buffered stream and passes that stream to the given header parser. The descriptor is
 * rewound again afterwards, whether the read succeeded or failed.
 */
package com.obrodex.tuzhuanzhuan;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.FileInputStream;
import java.io.IOException;

public class ParcelFileOrientationParser implements OrientationProvider {
   public final ParcelFileDescriptorRewinder rewinder;
   /**
    * This array pool supplies the stream's buffer and is also handed to the parser.
    */
   public final ArrayPool options;

   public ParcelFileOrientationParser(ParcelFileDescriptorRewinder rewinder, ArrayPool options) {
      this.rewinder = rewinder;
      this.options = options;
   }

   @Override
   public int getOrientation(ImageHeaderParser parser) throws IOException {
      RecyclableBufferedInputStream stream = null;

      int orientation;
      try {
         // Rewinding first makes the parser read from the start, whatever earlier reads consumed.
         stream = new RecyclableBufferedInputStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), this.options);
         orientation = parser.getOrientation(stream, this.options);
      } finally {
         // stream stays null if opening failed, and then there is nothing to close.
         if (stream != null) {
            try {
               // Close errors are ignored, so they cannot replace the parser's result or the
               // exception it threw.
               stream.close();
            } catch (IOException ignored) {
               // closing failures are ignored
            }
         }

         // Runs in finally, so the descriptor is rewound on success and failure alike; an
         // IOException from this call would propagate.
         rewinder.rewindAndGet();
      }

      return orientation;
   }
}
