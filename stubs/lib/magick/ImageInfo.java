package magick;

/**
 * Stand-in for JMagick's ImageInfo (see MagickImage): names the file an image is read from.
 */
public class ImageInfo {
    final String fileName;

    public ImageInfo(String fileName) throws MagickException {
        this.fileName = fileName;
    }
}
