/*
 * Turns each spec line into one PNG: it paints the shape across the whole bitmap, fits the word
 * into a box inside it, centres it and writes the file. The word is measured once at a fixed 100
 * px to learn its proportions and again at the scaled size to centre it. A bad line throws and
 * ends the run, keeping PNGs already written.
 */
package tools;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Draws the placeholder pictures of tools/placeholder-art.tsv (run by tools/placeholder-art.sh, which
 * puts this file on the test class path for the run only): one solid shape each, with its word in the
 * font that Robolectric's native graphics have.
 * Run: -Dspec=FILE.tsv -Dout=src/main/res -Drobolectric.graphicsMode=NATIVE
 * TSV columns: name width_dp height_dp shape(rect|round|oval) colour(#RRGGBB) word(or -) textcolour(#RRGGBB|cut)
 * Lines starting with # and blank lines are skipped. Writes drawable-xhdpi/NAME.png (2 px per dp),
 * deletes drawable/NAME.xml.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(sdk = 35, application = Application.class, qualifiers = "xhdpi")
public class PlaceholderArt {
    @Test
    public void draw() throws Exception {
        // With -Dspec or -Dout unset, getProperty gives null and new File throws
        // NullPointerException before any drawing.
        File spec = new File(System.getProperty("spec"));
        File res = new File(System.getProperty("out"));
        File outDir = new File(res, "drawable-xhdpi");
        outDir.mkdirs();
        List<String> lines = Files.readAllLines(spec.toPath(), StandardCharsets.UTF_8);
        int n = 0;
        for (String line : lines) {
            // The # test runs on the untrimmed line, so a # after leading spaces is read as data.
            if (line.trim().isEmpty() || line.startsWith("#")) continue;
            String[] c = line.split("\t");
            if (c.length < 7) throw new IllegalArgumentException("bad line: " + line);
            String name = c[0].trim();
            // Doubling dp gives xhdpi pixels, rounded: 10.3 dp gives 20.6, stored as 21 px; a size
            // that rounds to 0 makes createBitmap throw.
            int w = Math.round(Float.parseFloat(c[1].trim()) * 2);
            int h = Math.round(Float.parseFloat(c[2].trim()) * 2);
            String shape = c[3].trim();
            int colour = Color.parseColor(c[4].trim());
            String word = c[5].trim();
            String tc = c[6].trim();
            Bitmap bm = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas cv = new Canvas(bm);
            Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
            p.setColor(colour);
            RectF r = new RectF(0, 0, w, h);
            switch (shape) {
                case "rect": cv.drawRect(r, p); break;
                case "round": {
                    // Corner radius is a fifth of the shorter side: 100 by 60 px gives 12.
                    float rad = Math.min(w, h) * 0.2f;
                    cv.drawRoundRect(r, rad, rad, p);
                    break;
                }
                case "oval": cv.drawOval(r, p); break;
                default: throw new IllegalArgumentException("shape " + shape + " in " + line);
            }
            if (!word.equals("-")) {
                Paint t = new Paint(Paint.ANTI_ALIAS_FLAG);
                t.setFakeBoldText(true);
                if (tc.equals("cut")) {
                    t.setColor(Color.BLACK);
                    // DST_OUT erases the shape wherever the text's alpha falls, leaving
                    // see-through letters; black only supplies full alpha.
                    t.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
                } else {
                    t.setColor(Color.parseColor(tc));
                }
                // an oval's inscribed box is ~0.7 of its size; a rect leaves a small margin
                float boxW = w * (shape.equals("oval") ? 0.68f : 0.86f);
                float boxH = h * (shape.equals("oval") ? 0.62f : 0.74f);
                t.setTextSize(100);
                Rect b = new Rect();
                t.getTextBounds(word, 0, word.length(), b);
                // With a 200 by 100 px rect the box is 172 by 74; a word measuring 250 by 72 at
                // 100 px gets min(0.688, 1.03) times 100, size 68.8, since bounds scale with text
                // size; max(1, ...) avoids dividing by zero.
                float size = 100 * Math.min(boxW / Math.max(1, b.width()), boxH / Math.max(1, b.height()));
                t.setTextSize(size);
                t.getTextBounds(word, 0, word.length(), b);
                // Bounds lie relative to the draw origin, with top negative above the baseline, so
                // subtracting left and top centres the glyph box itself.
                float x = (w - b.width()) / 2f - b.left;
                float y = (h - b.height()) / 2f - b.top;
                cv.drawText(word, x, y, t);
            }
            File png = new File(outDir, name + ".png");
            try (OutputStream os = new FileOutputStream(png)) {
                bm.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
            // Removing the XML leaves the new PNG as the only drawable of that name across these
            // two folders.
            File xml = new File(res, "drawable/" + name + ".xml");
            if (xml.exists()) xml.delete();
            n++;
        }
        System.out.println("PlaceholderArt: wrote " + n + " PNGs to " + outDir);
    }
}
