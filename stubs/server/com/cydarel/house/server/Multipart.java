/*
 * Server stand-in (test sources): reads a multipart/form-data body into text fields and files.
 */
package com.cydarel.house.server;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

final class Multipart {
    private Multipart() {
    }

    static void parse(String contentType, byte[] body, Req req) {
        String boundary = null;
        for (String part : contentType.split(";")) {
            part = part.trim();
            if (part.startsWith("boundary=")) boundary = part.substring(9).replace("\"", "");
        }
        if (boundary == null) throw new Refusal("multipart without boundary");
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) break;
            byte[] part = Arrays.copyOfRange(body, start, next - 2); // CRLF before the delimiter
            int headerEnd = indexOf(part, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), 0);
            String headers = new String(part, 0, headerEnd, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(part, headerEnd + 4, part.length);
            String name = param(headers, "name");
            String filename = param(headers, "filename");
            if (filename == null) {
                req.fields.put(name, new String(content, StandardCharsets.UTF_8));
            } else {
                String type = "application/octet-stream";
                for (String line : headers.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-type:")) type = line.substring(13).trim();
                }
                String key = name;
                for (int i = 1; req.files.containsKey(key); i++) key = name + "#" + i;
                req.files.put(key, new Req.Upload(name, filename, type, content));
            }
            pos = next;
        }
    }

    private static String param(String headers, String name) {
        String marker = name + "=\"";
        int i = headers.indexOf("; " + marker);
        if (i < 0) return null;
        i += 2 + marker.length();
        return headers.substring(i, headers.indexOf('"', i));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
