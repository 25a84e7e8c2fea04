// Stand-in for the Google Drive service (Drive REST API v3): the real service can't be reached here.
// A small HTTP server on 127.0.0.1 that keeps the files in a local folder and answers the calls the
// app's (real) Drive client makes: files list by name query, get metadata, download media, and create
// and update with content through resumable uploads. start() publishes its address in the system
// property drive.root.url, which the app's Drive clients take as their root URL; requests must carry
// the token that the authorization stand-in hands out.
package standin.drive;

import com.google.api.client.json.JsonFactory;
import com.google.api.client.json.gson.GsonFactory;
import com.google.api.client.util.DateTime;
import com.google.api.services.drive.model.File;
import com.google.api.services.drive.model.FileList;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

public final class LocalDrive {
    /** The setting the app's Drive clients read their root URL from. */
    public static final String ROOT_URL_PROPERTY = "drive.root.url";

    private static final JsonFactory JSON = GsonFactory.getDefaultInstance();
    private static final Pattern NAME_CLAUSE = Pattern.compile("name\\s*=\\s*'((?:\\\\.|[^'\\\\])*)'");
    private static LocalDrive running;

    private final ServerSocket server;
    private final String token = UUID.randomUUID().toString();
    private final Map<String, Upload> uploads = new HashMap<>();
    private java.io.File folder;

    private static final class Upload {
        final File metadata;
        final ByteArrayOutputStream content = new ByteArrayOutputStream();

        Upload(File metadata) {
            this.metadata = metadata;
        }
    }

    private LocalDrive(java.io.File folder) throws IOException {
        this.folder = folder;
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread loop = new Thread(this::acceptLoop, "local-drive");
        loop.setDaemon(true);
        loop.start();
    }

    /** Starts the replacement (once per process) over the given folder and publishes its root URL. */
    public static synchronized LocalDrive start(java.io.File folder) throws IOException {
        if (running == null) {
            running = new LocalDrive(folder);
        }
        synchronized (running) {
            running.folder = folder;
        }
        System.setProperty(ROOT_URL_PROPERTY, running.rootUrl());
        return running;
    }

    public String rootUrl() {
        return "http://127.0.0.1:" + server.getLocalPort() + "/";
    }

    /** The access token this replacement accepts. */
    public String token() {
        return token;
    }

    private void acceptLoop() {
        while (true) {
            try {
                Socket socket = server.accept();
                Thread handler = new Thread(() -> serve(socket), "local-drive-request");
                handler.setDaemon(true);
                handler.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    private void serve(Socket socket) {
        try (Socket s = socket; InputStream in = s.getInputStream(); OutputStream out = s.getOutputStream()) {
            String[] requestLine = readLine(in).split(" ");
            Map<String, String> headers = new HashMap<>();
            for (String line = readLine(in); !line.isEmpty(); line = readLine(in)) {
                int colon = line.indexOf(':');
                headers.put(line.substring(0, colon).trim().toLowerCase(Locale.ROOT), line.substring(colon + 1).trim());
            }
            byte[] body = readBody(in, headers);
            String method = headers.getOrDefault("x-http-method-override", requestLine[0]);
            String target = requestLine[1];
            int q = target.indexOf('?');
            String path = q < 0 ? target : target.substring(0, q);
            Map<String, String> params = parseQuery(q < 0 ? "" : target.substring(q + 1));
            if (!("Bearer " + token).equals(headers.get("authorization"))) {
                respondError(out, 401, "Invalid Credentials");
                return;
            }
            synchronized (this) {
                route(out, method, path, params, headers, body);
            }
        } catch (IOException | RuntimeException e) {
            // the connection is dropped; the client sees an I/O error
        }
    }

    private void route(OutputStream out, String method, String path, Map<String, String> params,
            Map<String, String> headers, byte[] body) throws IOException {
        if (path.equals("/drive/v3/files") && method.equals("GET")) {
            // Every match comes in this one response with no nextPageToken, and the fields
            // parameter is ignored, so full metadata is sent where Drive sends only the fields
            // asked for.
            FileList list = new FileList().setFiles(list(params.get("q"), params.get("orderBy")));
            respond(out, 200, "application/json; charset=UTF-8", JSON.toByteArray(list), null);
        } else if (path.matches("/(download/)?drive/v3/files/[^/]+") && method.equals("GET")) {
            String id = path.substring(path.lastIndexOf('/') + 1);
            File meta = readMeta(id);
            if (meta == null) {
                respondError(out, 404, "File not found: " + id);
            } else if ("media".equals(params.get("alt"))) {
                respond(out, 200, meta.getMimeType(), Files.readAllBytes(contentFile(id).toPath()), null);
            } else {
                respond(out, 200, "application/json; charset=UTF-8", JSON.toByteArray(meta), null);
            }
        } else if (path.startsWith("/upload/drive/v3/files") && params.containsKey("upload_id")) {
            receiveContent(out, params.get("upload_id"), headers, body);
        } else if (path.startsWith("/upload/drive/v3/files") && "resumable".equals(params.get("uploadType"))) {
            File given = body.length == 0 ? new File() : JSON.fromInputStream(new ByteArrayInputStream(body), File.class);
            File meta;
            if (method.equals("POST") && path.equals("/upload/drive/v3/files")) {
                meta = given.setId(UUID.randomUUID().toString().replace("-", ""))
                        .setCreatedTime(new DateTime(System.currentTimeMillis()));
            } else if (method.equals("PATCH") && path.matches("/upload/drive/v3/files/[^/]+")) {
                meta = readMeta(path.substring("/upload/drive/v3/files/".length()));
                if (meta == null) {
                    respondError(out, 404, "File not found: " + path.substring("/upload/drive/v3/files/".length()));
                    return;
                }
                // Only name and mimeType are taken from the PATCH body; Drive's files.update would
                // also apply the other writable fields it holds.
                if (given.getName() != null) meta.setName(given.getName());
                if (given.getMimeType() != null) meta.setMimeType(given.getMimeType());
            } else {
                respondError(out, 400, "Unsupported upload: " + method + " " + path);
                return;
            }
            String uploadId = UUID.randomUUID().toString();
            uploads.put(uploadId, new Upload(meta));
            respond(out, 200, null, new byte[0],
                    "Location: " + rootUrl() + "upload/drive/v3/files?uploadType=resumable&upload_id=" + uploadId);
        } else {
            // Other calls, such as files.delete, files.copy or a metadata-only PATCH on
            // /drive/v3/files/{id}, get 404 here, where Drive carries them out.
            respondError(out, 404, "Not found: " + method + " " + path);
        }
    }

    /** One PUT of a resumable upload; the file is stored once all its bytes have come. */
    private void receiveContent(OutputStream out, String uploadId, Map<String, String> headers, byte[] body)
            throws IOException {
        Upload upload = uploads.get(uploadId);
        if (upload == null) {
            respondError(out, 404, "No such upload");
            return;
        }
        upload.content.write(body);
        String range = headers.get("content-range");
        String total = range == null ? "*" : range.substring(range.indexOf('/') + 1);
        long received = upload.content.size();
        if (total.equals("*") || received < Long.parseLong(total)) {
            respond(out, 308, null, new byte[0], received == 0 ? null : "Range: bytes=0-" + (received - 1));
            return;
        }
        uploads.remove(uploadId);
        File meta = upload.metadata;
        if (meta.getMimeType() == null) meta.setMimeType("application/octet-stream");
        meta.setSize(received).setModifiedTime(new DateTime(System.currentTimeMillis()));
        folder.mkdirs();
        try (OutputStream file = new FileOutputStream(contentFile(meta.getId()))) {
            upload.content.writeTo(file);
        }
        Files.write(new java.io.File(folder, meta.getId() + ".json").toPath(), JSON.toByteArray(meta));
        respond(out, 200, "application/json; charset=UTF-8", JSON.toByteArray(meta), null);
    }

    /** The files whose name one of the query's name clauses names (all files without one). */
    private List<File> list(String query, String orderBy) throws IOException {
        Set<String> names = new HashSet<>();
        if (query != null) {
            // Only name = '...' clauses are read, and a file matching any one of them is listed;
            // Drive evaluates the whole query, including and/or and clauses such as trashed or
            // parents, all of which are ignored here.
            Matcher m = NAME_CLAUSE.matcher(query);
            while (m.find()) names.add(m.group(1).replaceAll("\\\\(.)", "$1"));
        }
        List<File> files = new ArrayList<>();
        java.io.File[] stored = folder.listFiles((dir, n) -> n.endsWith(".json"));
        for (java.io.File f : stored == null ? new java.io.File[0] : stored) {
            File meta = readMeta(f.getName().substring(0, f.getName().length() - 5));
            if (names.isEmpty() || names.contains(meta.getName())) files.add(meta);
        }
        if (orderBy != null && orderBy.startsWith("modifiedTime")) {
            Comparator<File> byTime = Comparator.comparingLong(f -> f.getModifiedTime().getValue());
            // Only modifiedTime is honored as a sort key; any other orderBy leaves files in the
            // folder's listing order, where Drive sorts by that key.
            files.sort(orderBy.endsWith("desc") ? byTime.reversed() : byTime);
        }
        return files;
    }

    private File readMeta(String id) throws IOException {
        java.io.File f = new java.io.File(folder, id + ".json");
        if (!f.isFile()) return null;
        try (InputStream in = new java.io.FileInputStream(f)) {
            return JSON.fromInputStream(in, File.class);
        }
    }

    private java.io.File contentFile(String id) {
        return new java.io.File(folder, id);
    }

    private static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        for (int c = in.read(); c != '\n'; c = in.read()) {
            if (c < 0) throw new IOException("connection closed");
            if (c != '\r') line.write(c);
        }
        return line.toString("UTF-8");
    }

    private static byte[] readBody(InputStream in, Map<String, String> headers) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if ("chunked".equalsIgnoreCase(headers.get("transfer-encoding"))) {
            for (int size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16); size > 0;
                    size = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) {
                body.write(readFully(in, size));
                readLine(in);
            }
            readLine(in);
        } else if (headers.containsKey("content-length")) {
            body.write(readFully(in, Integer.parseInt(headers.get("content-length"))));
        }
        if ("gzip".equalsIgnoreCase(headers.get("content-encoding"))) {
            try (InputStream gz = new GZIPInputStream(new ByteArrayInputStream(body.toByteArray()))) {
                return gz.readAllBytes();
            }
        }
        return body.toByteArray();
    }

    private static byte[] readFully(InputStream in, int size) throws IOException {
        byte[] bytes = new byte[size];
        for (int read = 0; read < size; ) {
            int n = in.read(bytes, read, size - read);
            if (n < 0) throw new IOException("connection closed");
            read += n;
        }
        return bytes;
    }

    private static Map<String, String> parseQuery(String query) throws IOException {
        Map<String, String> params = new HashMap<>();
        for (String pair : query.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return params;
    }

    private static void respondError(OutputStream out, int code, String message) throws IOException {
        String json = "{\"error\":{\"code\":" + code + ",\"message\":" + JSON.toString(message) + "}}";
        respond(out, code, "application/json; charset=UTF-8", json.getBytes(StandardCharsets.UTF_8), null);
    }

    private static void respond(OutputStream out, int code, String contentType, byte[] body, String extraHeader)
            throws IOException {
        StringBuilder head = new StringBuilder("HTTP/1.1 ").append(code).append(code < 300 ? " OK" : " Error").append("\r\n");
        if (contentType != null) head.append("Content-Type: ").append(contentType).append("\r\n");
        if (extraHeader != null) head.append(extraHeader).append("\r\n");
        head.append("Content-Length: ").append(body.length).append("\r\nConnection: close\r\n\r\n");
        out.write(head.toString().getBytes(StandardCharsets.UTF_8));
        out.write(body);
        out.flush();
    }
}
