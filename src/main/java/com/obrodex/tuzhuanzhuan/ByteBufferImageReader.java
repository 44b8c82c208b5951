/*
 * Lets an ImageReader caller detect an image's type from an in-memory ByteBuffer by handing that
 * buffer to a Glide header parser.
 */
package com.obrodex.tuzhuanzhuan;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.nio.ByteBuffer;

public class ByteBufferImageReader implements ImageReader {
	public final ByteBuffer buffer;

	public ByteBufferImageReader(ByteBuffer byteBuffer) {
		this.buffer = byteBuffer;
	}

	@Override
	public ImageHeaderParser.ImageType getImageType(ImageHeaderParser imageHeaderParser) throws IOException {
		// The stored buffer goes to the parser as is; its position is not reset here.
		return imageHeaderParser.getType(this.buffer);
	}
}
