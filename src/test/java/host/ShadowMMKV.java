/*
 * Replaces MMKV's native calls with in-memory maps. Each MMKV id is given a numeric handle once,
 * and every encode or decode call finds that handle's map and stores or reads the boxed value
 * under its key. The handles and maps are static and shared by all MMKV objects in the run. reset
 * empties the maps but keeps the handles, and store makes an empty map again for a handle on its
 * next use.
 */
package host;

import android.content.Context;

import com.tencent.mmkv.MMKV;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * The host's part for MMKV under Robolectric: MMKV's native library does not load on the JVM, so
 * its native store is kept here in memory, one map per MMKV id.
 */
@Implements(MMKV.class)
public class ShadowMMKV {
    /**
     * Hands out handles: the first id opened gets 1, the next 2, and none is reused within the run
     * because this counter is never reset.
     */
    private static final AtomicLong lastHandle = new AtomicLong();
    /**
     * Maps each id to its handle and survives reset, so the same id keeps the same handle.
     */
    private static final Map<String, Long> handles = new HashMap<>();
    /**
     * Maps each handle to its id's key/value map, with the values boxed (Boolean, Integer, String,
     * HashSet and so on).
     */
    private static final Map<Long, Map<String, Object>> stores = new HashMap<>();

    @Implementation
    public static String initialize(Context context) {
        // The root path is set on MMKV by reflection; nothing is created or written under it,
        // since the data stays in memory.
        String rootDir = context.getFilesDir().getAbsolutePath() + "/mmkv";
        ReflectionHelpers.setStaticField(MMKV.class, "rootDir", rootDir);
        return rootDir;
    }

    @Implementation
    protected static synchronized long getMMKVWithID(String id, int mode, String cryptKey, String rootPath, long size) {
        // The same id opened twice gets the same handle and so the same map; mode, key, path and
        // size are ignored.
        return handles.computeIfAbsent(id, key -> {
            long handle = lastHandle.incrementAndGet();
            stores.put(handle, new HashMap<>());
            return handle;
        });
    }

    @Implementation
    protected static boolean checkProcessMode(long handle) {
        // Always true, so MMKV's process-mode check never fails.
        return true;
    }

    /**
     * A new phone's store: Robolectric calls it between tests (through {@link HostShadows}), before
     * the next test's application starts, and Host.newPhone again once the last phone's answers have
     * arrived. The ids keep their handles, so an MMKV object opened before stays on its own store.
     */
    @Resetter
    public static synchronized void reset() {
        stores.clear();
    }

    /**
     * Makes the map again if reset cleared it, so a handle opened before a reset reads an empty
     * store instead of failing.
     */
    private static synchronized Map<String, Object> store(long handle) {
        return stores.computeIfAbsent(handle, key -> new HashMap<>());
    }

    private static boolean put(long handle, String key, Object value) {
        store(handle).put(key, value);
        return true;
    }

    @SuppressWarnings("unchecked")
    private static <T> T get(long handle, String key, T defaultValue) {
        // A missing key gives the default. The cast is unchecked, so a key written as an int and
        // read with decodeString fails with ClassCastException in the caller.
        Object value = store(handle).get(key);
        return value == null ? defaultValue : (T) value;
    }

    @Implementation
    protected boolean encodeBool(long handle, String key, boolean value) {
        // put always returns true, so an encode never reports failure.
        return put(handle, key, value);
    }

    @Implementation
    protected boolean decodeBool(long handle, String key, boolean defaultValue) {
        return get(handle, key, defaultValue);
    }

    @Implementation
    protected boolean encodeInt(long handle, String key, int value) {
        return put(handle, key, value);
    }

    @Implementation
    protected int decodeInt(long handle, String key, int defaultValue) {
        return get(handle, key, defaultValue);
    }

    @Implementation
    protected boolean encodeLong(long handle, String key, long value) {
        return put(handle, key, value);
    }

    @Implementation
    protected long decodeLong(long handle, String key, long defaultValue) {
        return get(handle, key, defaultValue);
    }

    @Implementation
    protected boolean encodeFloat(long handle, String key, float value) {
        return put(handle, key, value);
    }

    @Implementation
    protected float decodeFloat(long handle, String key, float defaultValue) {
        return get(handle, key, defaultValue);
    }

    @Implementation
    protected boolean encodeDouble(long handle, String key, double value) {
        return put(handle, key, value);
    }

    @Implementation
    protected double decodeDouble(long handle, String key, double defaultValue) {
        return get(handle, key, defaultValue);
    }

    @Implementation
    protected boolean encodeString(long handle, String key, String value) {
        // A null string removes the key rather than storing null, so containsKey turns false and
        // decodeString returns the default.
        if (value == null) {
            store(handle).remove(key);
            return true;
        }
        return put(handle, key, value);
    }

    @Implementation
    protected String decodeString(long handle, String key, String defaultValue) {
        return get(handle, key, defaultValue);
    }

    @Implementation
    protected boolean encodeSet(long handle, String key, String[] value) {
        // The array is copied into a HashSet, so duplicates collapse and order is lost.
        return put(handle, key, new HashSet<>(Arrays.asList(value)));
    }

    @Implementation
    protected String[] decodeStringSet(long handle, String key) {
        // A key that was never set, or was removed, gives null rather than an empty array.
        HashSet<String> set = get(handle, key, null);
        return set == null ? null : set.toArray(new String[0]);
    }

    @Implementation
    protected boolean containsKey(long handle, String key) {
        return store(handle).containsKey(key);
    }

    @Implementation
    protected void removeValueForKey(long handle, String key) {
        store(handle).remove(key);
    }

    @Implementation
    protected String[] allKeys(long handle, boolean filterExpire) {
        // filterExpire is ignored because nothing expires here; keys come in HashMap order, not
        // insertion order.
        return store(handle).keySet().toArray(new String[0]);
    }

    @Implementation
    protected long count(long handle, boolean filterExpire) {
        return store(handle).size();
    }
}
