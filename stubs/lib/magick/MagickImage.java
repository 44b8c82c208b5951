package magick;

import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.Locale;
import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

/**
 * Stand-in for JMagick's MagickImage. JMagick's engine is ImageMagick through JNI: the Android build the app
 * used is not served, and Debian's libjmagick6-jni aborts in readImage on this host. The members the app
 * calls, on javax.imageio: read a file, its size, scale, write it in the format its file name's extension
 * names (PNG, JPEG, BMP, GIF, TIFF; others fail).
 */
public class MagickImage {
    private final BufferedImage image;
    private String fileName;
    private int quality = 100;

    public MagickImage(ImageInfo info) throws MagickException {
        this(read(info.fileName), info.fileName);
    }

    private MagickImage(BufferedImage image, String fileName) {
        this.image = image;
        this.fileName = fileName;
    }

    private static BufferedImage read(String fileName) throws MagickException {
        try {
            BufferedImage image = fileName == null ? null : ImageIO.read(new File(fileName));
            if (image == null) throw new MagickException("no image in " + fileName);
            return image;
        } catch (IOException e) {
            throw new MagickException(e.getMessage());
        }
    }

    public Dimension getDimension() {
        return new Dimension(image.getWidth(), image.getHeight());
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public MagickImage scaleImage(int cols, int rows) {
        BufferedImage scaled = new BufferedImage(cols, rows, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = scaled.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g.drawImage(image, 0, 0, cols, rows, null);
        g.dispose();
        MagickImage result = new MagickImage(scaled, fileName);
        result.quality = quality;
        return result;
    }

    /** writes the image to its file name; false when that format can't be written */
    public boolean writeImage(ImageInfo info) {
        String ext = fileName.substring(fileName.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        String format = ext.equals("jpg") || ext.equals("jpe") ? "jpeg" : ext.equals("tif") ? "tiff" : ext;
        Iterator<ImageWriter> writers = ImageIO.getImageWritersByFormatName(format);
        if (!writers.hasNext()) return false;
        BufferedImage out = image;
        // JPEG and BMP have no alpha: the picture is laid on white
        if (format.equals("jpeg") || format.equals("bmp")) {
            out = new BufferedImage(image.getWidth(), image.getHeight(), BufferedImage.TYPE_INT_RGB);
            Graphics2D g = out.createGraphics();
            g.setColor(java.awt.Color.WHITE);
            g.fillRect(0, 0, out.getWidth(), out.getHeight());
            g.drawImage(image, 0, 0, null);
            g.dispose();
        }
        ImageWriter writer = writers.next();
        try (ImageOutputStream stream = ImageIO.createImageOutputStream(new File(fileName))) {
            writer.setOutput(stream);
            ImageWriteParam param = writer.getDefaultWriteParam();
            if (format.equals("jpeg")) {
                param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
                param.setCompressionQuality(Math.max(0, Math.min(100, quality)) / 100f);
            }
            writer.write(null, new IIOImage(out, null, null), param);
            return true;
        } catch (IOException e) {
            return false;
        } finally {
            writer.dispose();
        }
    }
}
