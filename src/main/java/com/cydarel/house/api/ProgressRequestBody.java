/*
 * Streams a file into an OkHttp request body in 8192-byte chunks and calls the listener after each
 * chunk with the share written so far as a whole percentage. Once the whole file is written it
 * calls onFinish. If reading or writing fails it calls onError and then rethrows. Both the
 * declared length and the percentages come from file.length().
 */
package com.cydarel.house.api;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

/**
 * A file upload body that reports how much of the file has been written.
 */
public class ProgressRequestBody extends RequestBody {
    private final File file;
    private final String contentType;
    private final UploadCallbacks listener;

    public interface UploadCallbacks {
        void onProgressUpdate(int percentage);

        void onError();

        void onFinish();
    }

    public ProgressRequestBody(File file, String contentType, UploadCallbacks listener) {
        this.file = file;
        this.contentType = contentType;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        // A null content type falls back to application/octet-stream.
        return MediaType.parse(contentType == null ? "application/octet-stream" : contentType);
    }

    @Override
    public long contentLength() {
        return file.length();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        long length = file.length();
        byte[] buffer = new byte[8192];
        long written = 0;
        try (InputStream in = new FileInputStream(file)) {
            int read;
            while ((read = in.read(buffer)) != -1) {
                sink.write(buffer, 0, read);
                written += read;
                // Multiplying before dividing, in long arithmetic, keeps whole percentages without
                // overflow. For example, a 20000-byte file reports 40, then 81, then 100 after
                // chunks of 8192, 8192 and 3616 bytes. For an empty file the loop never runs, so
                // only onFinish is called.
                listener.onProgressUpdate(length == 0 ? 100 : (int) (100 * written / length));
            }
            listener.onFinish();
        } catch (IOException e) {
            listener.onError();
            // Rethrown so that OkHttp fails the call as well as the listener hearing of it.
            throw e;
        }
    }
}
