// Stand-in for the platform's PDF renderer (android.graphics.pdf.PdfRenderer and its Page), which cannot run under
// Robolectric. Registered for every Robolectric run in src/test/resources/robolectric.properties. It reads the file
// it is given, walks its page tree from the catalog and sizes each page from its (inherited) /MediaBox; a page
// renders as a blank page of that size (no content is drawn); a file with no page throws IOException.
package stubrobolectric;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {
    private static final Pattern OBJECT = Pattern.compile("(\\d+)\\s+\\d+\\s+obj\\b(.*?)\\bendobj", Pattern.DOTALL);
    private static final Pattern REF = Pattern.compile("(\\d+)\\s+\\d+\\s+R");
    private static final Pattern MEDIA_BOX = Pattern.compile("/MediaBox\\s*\\[\\s*([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s+([-\\d.]+)\\s*\\]");

    @RealObject
    private PdfRenderer realRenderer;
    private ParcelFileDescriptor input;
    /** Width and height in points of each page, in page-tree order; openPage takes an index into it. */
    private final List<int[]> pageSizes = new ArrayList<>();

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        this.input = input;
        InputStream in = new FileInputStream(input.getFileDescriptor());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            bytes.write(buf, 0, n);
        }
        Map<String, String> objects = new HashMap<>();
        String catalog = null;
        Matcher m = OBJECT.matcher(new String(bytes.toByteArray(), StandardCharsets.ISO_8859_1));
        while (m.find()) {
            objects.put(m.group(1), m.group(2));
            if (m.group(2).matches("(?s).*/Type\\s*/Catalog\\b.*")) {
                catalog = m.group(2);
            }
        }
        String pages = catalog == null ? null : ref(catalog, "/Pages");
        if (pages != null) {
            addPages(objects, pages, null);
        }
        if (pageSizes.isEmpty()) {
            throw new IOException("file has no page");
        }
    }

    /** Adds the leaf pages under a page-tree node, each sized by its own or its nearest parent's /MediaBox. */
    private void addPages(Map<String, String> objects, String id, int[] inherited) {
        String node = objects.get(id);
        if (node == null) {
            return;
        }
        Matcher box = MEDIA_BOX.matcher(node);
        int[] size = inherited;
        if (box.find()) {
            size = new int[]{
                    Math.round(Float.parseFloat(box.group(3)) - Float.parseFloat(box.group(1))),
                    Math.round(Float.parseFloat(box.group(4)) - Float.parseFloat(box.group(2)))};
        }
        int kids = node.indexOf("/Kids");
        if (kids < 0) {
            if (size != null) {
                pageSizes.add(size);
            }
            return;
        }
        Matcher kid = REF.matcher(node.substring(node.indexOf('[', kids), node.indexOf(']', kids)));
        while (kid.find()) {
            addPages(objects, kid.group(1), size);
        }
    }

    /** The object number that a key of a dictionary refers to, or null. */
    private static String ref(String dict, String key) {
        Matcher m = Pattern.compile(Pattern.quote(key) + "\\s+(\\d+)\\s+\\d+\\s+R").matcher(dict);
        return m.find() ? m.group(1) : null;
    }

    @Implementation
    protected int getPageCount() {
        return pageSizes.size();
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        // The platform allows only one open page at a time and throws IllegalStateException
        // otherwise; this opens another page while one is still open.
        return ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                ClassParameter.from(PdfRenderer.class, realRenderer), ClassParameter.from(int.class, index));
    }

    /** Closes the file, which the renderer owns as the platform's does. */
    @Implementation
    protected void close() {
        // This does not check for pages still open or for calls after closing, where the platform
        // throws IllegalStateException.
        try {
            input.close();
        } catch (IOException ignored) {
            // closing is best effort, as the platform's is
        }
    }

    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {
        private int[] size;

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
            // An index out of range throws IndexOutOfBoundsException here, where the platform
            // throws IllegalArgumentException.
            size = ((ShadowPdfRenderer) Shadow.extract(renderer)).pageSizes.get(index);
        }

        @Implementation
        protected int getWidth() {
            return size[0];
        }

        @Implementation
        protected int getHeight() {
            return size[1];
        }

        /** A blank page: nothing is drawn on the bitmap. */
        @Implementation
        protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) {
        }

        @Implementation
        protected void close() {
        }
    }
}
