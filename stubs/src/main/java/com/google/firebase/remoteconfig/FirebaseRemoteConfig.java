// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig), which is not served
// here. The console's part is a settings file: fetchAndActivate() reads the classpath resource
// /remote_config.properties, whose values win over the in-app defaults given to
// setDefaultsAsync(R.xml...); a key found in neither reads as "", false or 0.
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Pattern;
import org.xmlpull.v1.XmlPullParser;

public class FirebaseRemoteConfig {
    static final String SETTINGS_RESOURCE = "/remote_config.properties";
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static volatile FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new ConcurrentHashMap<>();
    private final Map<String, String> active = new ConcurrentHashMap<>();

    private FirebaseRemoteConfig() {
    }

    /**
     * This stub needs no initialized FirebaseApp, unlike the SDK, whose getInstance() throws when
     * the default app is missing.
     */
    public static FirebaseRemoteConfig getInstance() {
        if (instance == null) {
            synchronized (FirebaseRemoteConfig.class) {
                if (instance == null) instance = new FirebaseRemoteConfig();
            }
        }
        return instance;
    }

    /**
     * The settings are ignored here, unlike the SDK, which applies them, such as the minimum fetch
     * interval, to later fetches.
     */
    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        return Tasks.forResult(null);
    }

    /** Reads a defaults map in the console's XML form: defaultsMap / entry / key, value. */
    public Task<Void> setDefaultsAsync(int resourceId) {
        try (XmlResourceParser parser = application().getResources().getXml(resourceId)) {
            Map<String, String> read = new HashMap<>();
            String tag = null, key = null, value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                    if ("entry".equals(tag)) key = value = null;
                } else if (event == XmlPullParser.TEXT) {
                    if ("key".equals(tag)) key = parser.getText().trim();
                    else if ("value".equals(tag)) value = parser.getText();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName()) && key != null) read.put(key, value == null ? "" : value);
                    tag = null;
                }
            }
            defaults.putAll(read);
            return Tasks.forResult(null);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    /** Reads the settings and activates them; the result tells whether any active value changed. */
    public Task<Boolean> fetchAndActivate() {
        try {
            // Each call rereads the resource, unlike the SDK, which answers from its cache until
            // the minimum fetch interval has passed.
            Map<String, String> fetched = fetch();
            boolean changed = !fetched.equals(active);
            active.keySet().retainAll(fetched.keySet());
            active.putAll(fetched);
            return Tasks.forResult(changed);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }

    public String getString(String key) {
        String value = active.containsKey(key) ? active.get(key) : defaults.get(key);
        return value == null ? "" : value;
    }

    public boolean getBoolean(String key) {
        return TRUE.matcher(getString(key).trim()).matches();
    }

    public long getLong(String key) {
        try {
            return Long.parseLong(getString(key).trim());
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    private static Map<String, String> fetch() throws IOException {
        Properties settings = new Properties();
        try (InputStream in = FirebaseRemoteConfig.class.getResourceAsStream(SETTINGS_RESOURCE)) {
            if (in != null) settings.load(new InputStreamReader(in, StandardCharsets.UTF_8));
        }
        Map<String, String> values = new HashMap<>();
        for (String name : settings.stringPropertyNames()) values.put(name, settings.getProperty(name));
        return values;
    }

    /** The real SDK is started by a manifest provider; the stand-in takes the running application. */
    private static Context application() throws ReflectiveOperationException {
        return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
    }
}
