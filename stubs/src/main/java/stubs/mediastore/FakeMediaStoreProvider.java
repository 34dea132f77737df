// Stand-in for the system media provider (authority "media"), which Robolectric lacks: answers
// MediaStore queries (images, video, audio and files collections, or one item by id) from the
// files found under the device's external storage at query time, through an in-memory SQLite
// table, so the callers' projection, selection, arguments and sort order apply as written.
// Not declared in the manifest: tests and the start command register it, e.g.
//   Robolectric.setupContentProvider(FakeMediaStoreProvider.class, MediaStore.AUTHORITY)
package stubs.mediastore;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;
import java.io.File;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class FakeMediaStoreProvider extends ContentProvider {
    private static final String TABLE = "files";
    private static final Map<String, String> MIME_TYPES = new HashMap<>();

    static {
        String[][] known = {
                {"jpg", "image/jpeg"}, {"jpeg", "image/jpeg"}, {"png", "image/png"}, {"webp", "image/webp"},
                {"gif", "image/gif"}, {"bmp", "image/bmp"}, {"heic", "image/heic"}, {"heif", "image/heif"},
                {"pdf", "application/pdf"}, {"txt", "text/plain"}, {"html", "text/html"}, {"htm", "text/html"},
                {"doc", "application/msword"},
                {"docx", "application/vnd.openxmlformats-officedocument.wordprocessingml.document"},
                {"xls", "application/vnd.ms-excel"},
                {"xlsx", "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"},
                {"ppt", "application/vnd.ms-powerpoint"},
                {"pptx", "application/vnd.openxmlformats-officedocument.presentationml.presentation"},
                {"mp4", "video/mp4"}, {"3gp", "video/3gpp"}, {"mkv", "video/x-matroska"}, {"webm", "video/webm"},
                {"mp3", "audio/mpeg"}, {"m4a", "audio/mp4"}, {"wav", "audio/x-wav"}, {"ogg", "audio/ogg"},
        };
        for (String[] k : known) MIME_TYPES.put(k[0], k[1]);
    }

    /**
     * Ids live only in this map, so they start again from 1 with each new provider instance,
     * unlike the real media provider, whose ids persist in its database; a path seen once keeps
     * its id even after its file is gone.
     */
    private final Map<String, Long> ids = new HashMap<>();
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        return true;
    }

    private synchronized SQLiteDatabase db() {
        if (db == null) {
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE " + TABLE + " (_id INTEGER PRIMARY KEY, _data TEXT, _display_name TEXT,"
                    + " title TEXT, _size INTEGER, mime_type TEXT, media_type INTEGER, date_added INTEGER,"
                    + " date_modified INTEGER, date_taken INTEGER, bucket_id INTEGER, bucket_display_name TEXT,"
                    + " width INTEGER, height INTEGER, duration INTEGER, relative_path TEXT, volume_name TEXT)");
        }
        return db;
    }

    /** Rebuilds the table from the files on external storage; a path keeps its id across scans. */
    private synchronized void scan() {
        SQLiteDatabase d = db();
        d.beginTransaction();
        try {
            d.delete(TABLE, null, null);
            File root = Environment.getExternalStorageDirectory();
            if (root != null) scanDir(d, root, root);
            d.setTransactionSuccessful();
        } finally {
            d.endTransaction();
        }
    }

    private void scanDir(SQLiteDatabase d, File root, File dir) {
        if (new File(dir, ".nomedia").exists()) return;
        File[] children = dir.listFiles();
        if (children == null) return;
        for (File f : children) {
            if (f.isDirectory()) {
                if (!f.getName().startsWith(".")) scanDir(d, root, f);
            } else if (f.isFile()) {
                d.insert(TABLE, null, row(root, f));
            }
        }
    }

    private ContentValues row(File root, File f) {
        String path = f.getAbsolutePath();
        Long id = ids.get(path);
        if (id == null) {
            id = (long) ids.size() + 1;
            ids.put(path, id);
        }
        String name = f.getName();
        int dot = name.lastIndexOf('.');
        String mime = mimeType(dot < 0 ? "" : name.substring(dot + 1).toLowerCase(Locale.ROOT));
        File parent = f.getParentFile();
        String parentPath = parent == null ? "" : parent.getAbsolutePath();
        long seconds = f.lastModified() / 1000L;
        ContentValues v = new ContentValues();
        v.put("_id", id);
        v.put("_data", path);
        v.put("_display_name", name);
        v.put("title", dot < 0 ? name : name.substring(0, dot));
        v.put("_size", f.length());
        v.put("mime_type", mime);
        v.put("media_type", mediaType(mime));
        v.put("date_added", seconds);
        v.put("date_modified", seconds);
        v.put("date_taken", f.lastModified());
        v.put("bucket_id", parentPath.toLowerCase(Locale.ROOT).hashCode());
        v.put("bucket_display_name", parent == null ? "" : parent.getName());
        v.put("volume_name", MediaStore.VOLUME_EXTERNAL_PRIMARY);
        String rootPath = root.getAbsolutePath();
        v.put("relative_path", parentPath.length() > rootPath.length() ? parentPath.substring(rootPath.length() + 1) + "/" : "");
        // Only images get width and height here; duration stays empty for audio and video, which
        // the real media scanner reads from the file.
        if (mime != null && mime.startsWith("image/")) {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            try {
                BitmapFactory.decodeFile(path, o);
                if (o.outWidth > 0 && o.outHeight > 0) {
                    v.put("width", o.outWidth);
                    v.put("height", o.outHeight);
                }
            } catch (RuntimeException ignored) {
                // unreadable image: no size, as the media scanner leaves it
            }
        }
        return v;
    }

    private static String mimeType(String extension) {
        String mime = MIME_TYPES.get(extension);
        if (mime == null && !extension.isEmpty()) mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        return mime;
    }

    private static int mediaType(String mime) {
        if (mime == null) return MediaStore.Files.FileColumns.MEDIA_TYPE_NONE;
        if (mime.startsWith("image/")) return MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
        if (mime.startsWith("video/")) return MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
        if (mime.startsWith("audio/")) return MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO;
        return MediaStore.Files.FileColumns.MEDIA_TYPE_DOCUMENT;
    }

    /** The rows a Uri names: content://media/<volume>/(images|video|audio)/media[/id] or /file[/id]. */
    private static String uriFilter(Uri uri) {
        List<String> s = uri.getPathSegments();
        if (s.size() < 2) throw new IllegalArgumentException("Unknown URI: " + uri);
        String filter;
        int idAt;
        // Only the images, video, audio and file collections are known; other MediaStore paths,
        // such as audio albums or downloads, throw here though the real provider answers them.
        switch (s.get(1)) {
            case "images": filter = "media_type=" + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE; idAt = 3; break;
            case "video": filter = "media_type=" + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO; idAt = 3; break;
            case "audio": filter = "media_type=" + MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO; idAt = 3; break;
            case "file": filter = "1"; idAt = 2; break;
            default: throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        if (s.size() > idAt) filter += " AND _id=" + Long.parseLong(s.get(idAt));
        return filter;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String where = uriFilter(uri);
        if (selection != null && !selection.trim().isEmpty()) where = where + " AND (" + selection + ")";
        synchronized (this) {
            scan();
            Cursor c = db().query(TABLE, projection, where, selectionArgs, null, null, sortOrder);
            c.getCount(); // fills the cursor now, before another scan rewrites the table
            return c;
        }
    }

    /** The column of the one item a Uri ending with an id names, or null. */
    private synchronized String itemColumn(Uri uri, String column) {
        String last = uri.getLastPathSegment();
        if (last == null || !last.matches("\\d+")) return null;
        scan();
        try (Cursor c = db().query(TABLE, new String[]{column}, uriFilter(uri), null, null, null, null)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        String path = itemColumn(uri, "_data");
        if (path == null) throw new FileNotFoundException(uri.toString());
        return ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        // A collection Uri, which has no id, gives null here, unlike the real provider, which
        // answers a directory type for it.
        return itemColumn(uri, "mime_type");
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // Nothing is stored and null comes back, unlike the real provider, which adds a row and
        // returns its Uri; delete and update below likewise change nothing and report 0 rows.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
