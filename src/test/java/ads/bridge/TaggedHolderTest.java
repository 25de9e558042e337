package ads.bridge;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import ads.*;
import android.app.Application;
import android.app.job.JobScheduler;
import android.content.*;
import android.database.*;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import androidx.core.util.Pair;
import com.google.android.gms.internal.ads.SettableFuture;
import flags.SettingsCache;
import flags.SettingsSource;
import java.io.File;
import java.util.*;
import listeners.ListenerRegistry;
import measurement.MeasurementService;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import tasks.TaskCallback;

@RunWith(RobolectricTestRunner.class)
public class TaggedHolderTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * This is an in-memory database (null path), and JUnit makes one per test instance, so tables
     * never pass between tests.
     */
    private final SQLiteDatabase db = SQLiteDatabase.create(null);

    /** Serves setting "a" with a value the test changes. */
    public static class Settings extends ContentProvider {
        /**
         * Static so the test can change the served value after the provider is registered.
         */
        static String value;
        public boolean onCreate() { return true; }
        public Cursor query(Uri u, String[] p, String s, String[] args, String o) {
            MatrixCursor c = new MatrixCursor(new String[]{"key", "value"});
            // Only the first selection argument is read. Any key but "a" gets an empty cursor,
            // which is read as missing.
            if (args[0].equals("a")) c.addRow(new Object[]{"a", value});
            return c;
        }
        public String getType(Uri u) { return null; }
        public Uri insert(Uri u, ContentValues v) { return null; }
        public int delete(Uri u, String s, String[] a) { return 0; }
        public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
    }

    @Before
    public void reset() {
        // SettingsCache is static; clearing it stops a value cached in one test from leaking into
        // the next.
        SettingsCache.cache = null;
        SettingsCache.invalidated.set(false);
    }

    private long count(String where) {
        return DatabaseUtils.longForQuery(db, "SELECT count(*) FROM " + where, null);
    }

    @Test
    public void lockPairAndCacheDirectory() {
        TaggedHolder lock = TaggedHolder.acquireLock(app, "x.lock");
        assertNotNull(lock);
        // A second acquire of a held name returns null instead of blocking.
        assertNull(TaggedHolder.acquireLock(app, "x.lock")); // already held
        lock.release();
        // After release, the same name can be taken again.
        TaggedHolder.acquireLock(app, "x.lock").release();

        TaggedHolder<Object> pair = new TaggedHolder<>(0);
        pair.primary = "a";
        pair.secondary = 1;
        assertTrue(pair.equals(new Pair<>("a", 1)));
        assertFalse(pair.equals(new Pair<>("a", 2)));
        // The hash is the XOR of both parts: "a".hashCode() is 97, and 97 ^ 1 = 96.
        assertEquals("a".hashCode() ^ 1, pair.hashCode());
        assertEquals("Pair{a 1}", pair.toString());

        CacheDirectorySupplier cache = new TaggedHolder<>(app);
        assertEquals(new File(app.getCacheDir(), "volley"), cache.getCacheDirectory());
        // The very same File object comes back each time, not just an equal one.
        assertSame(cache.getCacheDirectory(), cache.getCacheDirectory());
    }

    @Test
    public void settingsAreReadFromProviderAndCachedUntilItChanges() {
        Robolectric.setupContentProvider(Settings.class, "flags.settings");
        SettingsSource source = new SettingsSource(app);
        Settings.value = "one";
        assertEquals("one", new TaggedHolder(source, "a").load());
        assertNull(new TaggedHolder(source, "missing").load());
        Settings.value = "two";
        // Still "one": the cached value is served until a change is signalled on CONTENT_URI.
        assertEquals("one", new TaggedHolder(source, "a").load());
        app.getContentResolver().notifyChange(SettingsCache.CONTENT_URI, null);
        assertEquals("two", new TaggedHolder(source, "a").load());
    }

    @Test
    public void offlinePingIsStoredAndSenderScheduled() {
        db.execSQL("CREATE TABLE offline_buffered_pings (timestamp INTEGER, gws_query_id TEXT, url TEXT, event_state INTEGER)");
        new TaggedHolder(new OfflinePingStore(app), new OfflinePing(5L, "q", "https://u", 2)).execute(db);
        // The ping was built with event_state 2 but is stored as 1.
        assertEquals(1, count("offline_buffered_pings WHERE timestamp=5 AND gws_query_id='q'"
                + " AND url='https://u' AND event_state=1"));
        // One pending job means the sender was scheduled.
        assertEquals(1, app.getSystemService(JobScheduler.class).getAllPendingJobs().size());
    }

    @Test
    public void uploadFailureBacksOffAndSuccessDeletesQueuedRows() {
        MeasurementService service = new MeasurementService(app, db);
        // Two rows, so a partial delete can be told apart from a full one.
        db.execSQL("INSERT INTO queue(data) VALUES (x'01'), (x'02')");
        for (int code : new int[]{500, 503, 200}) {
            service.uploadQueued();
            // Running the main looper lets the posted upload start and set uploading.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(service.uploading);
            new TaggedHolder(service, "app").onUploadResponse("url", code, null, new byte[1], null);
            assertFalse(service.uploading);
            // 500 records a failure time without backoff and flags both rows post_processing=1.
            // 503 sets a backoff time. 200 deletes the rows and clears the failure time.
            if (code == 500) {
                assertTrue(service.settings.lastFailedUploadTime.get() > 0);
                assertEquals(0, service.settings.lastBackoffTime.get());
                assertEquals(2, count("queue WHERE post_processing=1"));
            } else if (code == 503) {
                assertTrue(service.settings.lastBackoffTime.get() > 0);
            }
        }
        assertEquals(0, count("queue"));
        assertTrue(service.settings.lastUploadTime.get() > 0);
        assertEquals(0, service.settings.lastFailedUploadTime.get());
    }

    @Test
    public void captionTracksGetIdsAndCaptionDataIsConsumed() {
        MediaFormatBuilder b = new MediaFormatBuilder();
        b.sampleMimeType = "application/cea-608";
        b.language = "en";
        TaggedHolder captions = new TaggedHolder(Collections.singletonList(new MediaFormat(b)));
        List<MediaFormat> set = new ArrayList<>();
        captions.setupCaptionTracks((id, type) -> set::add, new tracks.TrackIdSource(4, 1));
        // TrackIdSource(4, 1) gives this first caption track the id "4".
        assertEquals("4", set.get(0).id);
        assertEquals("en", set.get(0).language);
        for (int country : new int[]{0xB1, 0xB2}) { // only 0xB2 (434) with "GA94", type 3 is caption data
            ByteReader data = new ByteReader(new byte[]{0, 0, 1, (byte) country, 0x47, 0x41, 0x39, 0x34, 3, 9});
            captions.dispatchMetadata(0, data);
            // Caption data is consumed completely; any other payload leaves one byte unread.
            assertEquals(country == 0xB2 ? 0 : 1, data.bytesLeft());
        }

        b.sampleMimeType = "video/avc";
        // Only caption MIME types are accepted; a video format throws IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> new TaggedHolder(Collections.singletonList(
                new MediaFormat(b))).setupCaptionTracks((id, type) -> f -> {}, new tracks.TrackIdSource(1, 1)));
    }

    @Test
    public void listenerCallbacks() {
        ListenerRegistry registry = new ListenerRegistry();
        TaskCallback callback = new TaskCallback() {};
        registry.listeners.add(callback);
        new TaggedHolder(registry, callback).onComplete(null);
        // onComplete removes the callback from the registry.
        assertTrue(registry.listeners.isEmpty());

        List<Object> heard = new ArrayList<>();
        TaggedHolder engine = new TaggedHolder((EngineReadyCallback) heard::add, () -> heard.add("unavailable"));
        engine.notifyListener("engine");
        engine.handleError(new Exception());
        PendingRequest request = new PendingRequest();
        TaggedHolder runner = new TaggedHolder(new RequestRunner(new RequestRunner.Owner(new RequestRunner.Listener() {
            public void onRequestSucceeded(PendingRequest r) { heard.add(r); }
            public void onRequestFailed(PendingRequest r, Throwable e) { heard.add(e); }
        })), request);
        Exception error = new Exception();
        runner.notifyListener(null);
        runner.handleError(error);
        // Expected order: engine ready, then engine unavailable on error. After that come the
        // request on success, even with a null result, and then the same exception on failure.
        assertEquals(Arrays.asList("engine", "unavailable", request, error), heard);

        SettableFuture future = new SettableFuture();
        new TaggedHolder(future, (EngineHandle) () -> heard.add("released")).onEngineUnavailable();
        assertTrue(future.isCompletedExceptionally());
        // Index 4 is the entry after the four asserted above.
        assertEquals("released", heard.get(4));
    }
}
