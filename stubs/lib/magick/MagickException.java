package magick;

/**
 * Stand-in for JMagick's MagickException (see MagickImage): an image could not be read or written.
 */
public class MagickException extends Exception {
    public MagickException(String message) {
        super(message);
    }
}
