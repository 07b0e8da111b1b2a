// Part of the face service stand-in (FaceServer): finds the faces in an image from its pixels alone.
// A face is a connected region that stands out from the colour of the image's border; its landmarks,
// quality values and descriptor are measured from that region's pixels.
package server;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.imageio.ImageIO;

final class FaceAnalyzer {
    static final class Face {
        int x, y, w, h, area;
        double brightness, contrast, sharpness, saturation, angle;
        final List<int[]> landmarks = new ArrayList<>();
        double[] descriptor;
        String crop;
    }

    private static final int GRID = 8;

    final int width, height;
    final List<Face> faces = new ArrayList<>();
    private final int[] rgb;
    private final double[] luma;
    private final int[] queue;

    /** Null when the bytes are not an image that the JDK can read. */
    static FaceAnalyzer read(byte[] data) {
        try {
            BufferedImage image = data == null ? null : ImageIO.read(new ByteArrayInputStream(data));
            return image == null ? null : new FaceAnalyzer(image);
        } catch (IOException e) {
            return null;
        }
    }

    private FaceAnalyzer(BufferedImage image) throws IOException {
        width = image.getWidth();
        height = image.getHeight();
        rgb = image.getRGB(0, 0, width, height, null, 0, width);
        luma = new double[rgb.length];
        queue = new int[rgb.length];
        for (int i = 0; i < rgb.length; i++) {
            luma[i] = 0.299 * (rgb[i] >> 16 & 255) + 0.587 * (rgb[i] >> 8 & 255) + 0.114 * (rgb[i] & 255);
        }
        boolean[] mask = foreground();
        int[] label = new int[rgb.length];
        for (int i = 0; i < rgb.length; i++) {
            if (mask[i] && label[i] == 0) {
                Face face = region(mask, label, i, faces.size() + 1);
                // Regions smaller than max(16, 1% of all pixels) are dropped and their pixels
                // relabelled -1, so they are never scanned again. For example, a 200 x 100 image
                // needs at least 200 connected pixels for a face.
                if (face.area >= Math.max(16, rgb.length / 100)) {
                    measure(face, label, faces.size() + 1);
                    faces.add(face);
                } else {
                    for (int j = 0; j < face.area; j++) {
                        label[queue[j]] = -1;
                    }
                }
            }
        }
        faces.sort((a, b) -> b.area - a.area);
        for (Face face : faces) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image.getSubimage(face.x, face.y, face.w, face.h), "png", out);
            face.crop = Base64.getEncoder().encodeToString(out.toByteArray());
        }
    }

    /** Pixels whose colour is far from the mean colour of the border. */
    private boolean[] foreground() {
        double[] mean = new double[3];
        int count = 0;
        for (int i = 0; i < rgb.length; i++) {
            int px = i % width, py = i / width;
            if (px == 0 || py == 0 || px == width - 1 || py == height - 1) {
                mean[0] += rgb[i] >> 16 & 255;
                mean[1] += rgb[i] >> 8 & 255;
                mean[2] += rgb[i] & 255;
                count++;
            }
        }
        double spread = 0;
        double[] distance = new double[rgb.length];
        for (int i = 0; i < rgb.length; i++) {
            double dr = (rgb[i] >> 16 & 255) - mean[0] / count;
            double dg = (rgb[i] >> 8 & 255) - mean[1] / count;
            double db = (rgb[i] & 255) - mean[2] / count;
            distance[i] = Math.sqrt(dr * dr + dg * dg + db * db);
            int px = i % width, py = i / width;
            if (px == 0 || py == 0 || px == width - 1 || py == height - 1) {
                spread += distance[i] * distance[i];
            }
        }
        // Unlike a trained face detector, this counts any pixel as foreground if its distance from
        // the mean border colour exceeds the larger of 24 and three times the border's RMS
        // distance. On a uniform border the spread is 0, so the threshold is 24, and any object on
        // a plain background is taken for a face.
        double threshold = Math.max(24, 3 * Math.sqrt(spread / count));
        boolean[] mask = new boolean[rgb.length];
        for (int i = 0; i < rgb.length; i++) {
            mask[i] = distance[i] > threshold;
        }
        return mask;
    }

    /** Labels the 4-connected region of start and returns its bounds and area. */
    private Face region(boolean[] mask, int[] label, int start, int id) {
        Face face = new Face();
        int minX = width, minY = height, maxX = -1, maxY = -1;
        int head = 0, tail = 0;
        queue[tail++] = start;
        label[start] = id;
        while (head < tail) {
            int i = queue[head++];
            int px = i % width, py = i / width;
            minX = Math.min(minX, px);
            maxX = Math.max(maxX, px);
            minY = Math.min(minY, py);
            maxY = Math.max(maxY, py);
            int[] next = {px > 0 ? i - 1 : -1, px < width - 1 ? i + 1 : -1, py > 0 ? i - width : -1, py < height - 1 ? i + width : -1};
            for (int n : next) {
                if (n >= 0 && mask[n] && label[n] == 0) {
                    label[n] = id;
                    queue[tail++] = n;
                }
            }
        }
        face.area = tail;
        face.x = minX;
        face.y = minY;
        face.w = maxX - minX + 1;
        face.h = maxY - minY + 1;
        return face;
    }

    private void measure(Face face, int[] label, int id) {
        double sum = 0, squares = 0, edges = 0, saturation = 0;
        for (int py = face.y; py < face.y + face.h; py++) {
            for (int px = face.x; px < face.x + face.w; px++) {
                int i = py * width + px;
                if (label[i] != id) {
                    continue;
                }
                sum += luma[i];
                squares += luma[i] * luma[i];
                if (px + 1 < width) {
                    edges += Math.abs(luma[i + 1] - luma[i]);
                }
                int r = rgb[i] >> 16 & 255, g = rgb[i] >> 8 & 255, b = rgb[i] & 255;
                int max = Math.max(r, Math.max(g, b));
                saturation += max == 0 ? 0 : (max - Math.min(r, Math.min(g, b))) / (double) max;
            }
        }
        face.brightness = sum / face.area / 255;
        face.contrast = Math.sqrt(Math.max(0, squares / face.area - (sum / face.area) * (sum / face.area))) / 255;
        face.sharpness = edges / face.area / 255;
        face.saturation = saturation / face.area;
        int midX = face.x + face.w / 2, midY = face.y + face.h / 2;
        // Landmarks come from brightness alone, not from a landmark model. The eyes are the
        // darkest region pixels in the upper-left and upper-right quarters of the bounds, then
        // come the bounds' centre and the darkest pixel of the lower third. The angle is the slope
        // between the two eye points.
        int[] leftEye = darkest(label, id, face.x, face.y, midX, midY);
        int[] rightEye = darkest(label, id, midX, face.y, face.x + face.w, midY);
        face.landmarks.add(leftEye);
        face.landmarks.add(rightEye);
        face.landmarks.add(new int[] {midX, midY});
        face.landmarks.add(darkest(label, id, face.x, face.y + face.h * 2 / 3, face.x + face.w, face.y + face.h));
        face.angle = Math.toDegrees(Math.atan2(rightEye[1] - leftEye[1], rightEye[0] - leftEye[0]));
        face.descriptor = descriptor(face, label, id);
    }

    /** The darkest pixel of the region inside [x0, x1) x [y0, y1), or the box's centre. */
    private int[] darkest(int[] label, int id, int x0, int y0, int x1, int y1) {
        int[] best = {(x0 + x1) / 2, (y0 + y1) / 2};
        double value = Double.MAX_VALUE;
        for (int py = y0; py < y1; py++) {
            for (int px = x0; px < x1; px++) {
                int i = py * width + px;
                if (label[i] == id && luma[i] < value) {
                    value = luma[i];
                    best = new int[] {px, py};
                }
            }
        }
        return best;
    }

    /** The face's mean colour in each cell of a GRID x GRID raster over its bounds, 0..1; -1 where it has no pixel. */
    private double[] descriptor(Face face, int[] label, int id) {
        // The descriptor is 8 x 8 cells of mean RGB, 192 values, so two faces compare by colour
        // layout rather than identity as with a face embedding. A cell that only one face covers
        // counts as a difference of 1 in similarity().
        double[] cells = new double[GRID * GRID * 3];
        int[] counts = new int[GRID * GRID];
        for (int py = face.y; py < face.y + face.h; py++) {
            for (int px = face.x; px < face.x + face.w; px++) {
                int i = py * width + px;
                if (label[i] == id) {
                    int cell = (py - face.y) * GRID / face.h * GRID + (px - face.x) * GRID / face.w;
                    cells[3 * cell] += (rgb[i] >> 16 & 255) / 255.0;
                    cells[3 * cell + 1] += (rgb[i] >> 8 & 255) / 255.0;
                    cells[3 * cell + 2] += (rgb[i] & 255) / 255.0;
                    counts[cell]++;
                }
            }
        }
        for (int c = 0; c < cells.length; c++) {
            cells[c] = counts[c / 3] == 0 ? -1 : cells[c] / counts[c / 3];
        }
        return cells;
    }

    /** 1 less the mean difference of two descriptors, 0..1; a cell that only one face covers differs fully. */
    static double similarity(double[] a, double[] b) {
        double difference = 0;
        for (int i = 0; i < a.length; i++) {
            difference += (a[i] < 0) != (b[i] < 0) ? 1 : Math.abs(a[i] - b[i]);
        }
        return 1 - difference / a.length;
    }
}
