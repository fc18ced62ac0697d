/*
 * Downloads an image from a URL into memory, decodes it, shrinks each side by a factor and passes
 * the result through com.b.a.a_2.a with 8 before returning it. An IOException is printed, and the
 * method returns whatever bitmap was built so far, null if the failure came before decoding.
 */
package com.minovex.library.ads.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class BitmapLoader {
    private static int BUFFER_SIZE = 2 * 1024;

    public static Bitmap loadBitmap(String url, int shirnk) {
        // A shirnk of zero or less falls back to a factor of 10.
        int shirnkFactor = 10;
        if (shirnk > 0) {
            shirnkFactor = shirnk;
        }
        Bitmap bitmap = null;
        try {

            URL bitmapUrl = new URL(url);
            BufferedInputStream bufferedInputStream = new BufferedInputStream(bitmapUrl.openStream(),
                    BUFFER_SIZE);
            ByteArrayOutputStream bitmapOutputStream = new ByteArrayOutputStream();
            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(bitmapOutputStream,
                    BUFFER_SIZE);
            copyStream(bufferedInputStream, bufferedOutputStream);
            bufferedInputStream.close();
            // Flushing pushes the last buffered bytes, up to 2 KB, into the byte array before it
            // is read.
            bufferedOutputStream.flush();
            byte[] bitmapBytes = bitmapOutputStream.toByteArray();
            bitmap = BitmapFactory.decodeByteArray(bitmapBytes, 0, bitmapBytes.length);

            // Integer division: a 1000x600 image with the default factor 10 becomes 100x60; a side
            // is kept at least 1 px.
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() / shirnkFactor),
                    Math.max(1, bitmap.getHeight() / shirnkFactor), false);

            bitmap = com.b.a.a_2.a(bitmap, 8);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    private static void copyStream(InputStream input, OutputStream output) throws IOException {
        byte[] buffer = new byte[BUFFER_SIZE];
        int bytesRead = -1;
        // Only bytesRead bytes are written, so a short final read copies no stale buffer contents.
        while ((bytesRead = input.read(buffer)) != -1) {
            output.write(buffer, 0, bytesRead);
        }
    }
}
