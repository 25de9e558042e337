package ads.bridge;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseArray;

import androidx.core.util.Pair;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.ads.internal.util.AdUtilities;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.JavascriptEngine;
import com.google.android.gms.internal.ads.PlaybackAnalyticsCollector;
import com.google.android.gms.internal.ads.SettableFuture;
import com.google.android.gms.internal.ads.w3_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import ads.ByteReader;
import ads.CacheDirectorySupplier;
import ads.ContextChangeListener;
import ads.ContextChangeObserver;
import ads.DatabaseOperation;
import ads.EngineFailureCallback;
import ads.EngineHandle;
import ads.EngineReadyCallback;
import ads.ExtractorSink;
import ads.FirstOption;
import ads.FlagSet;
import ads.FutureListener;
import ads.IterationEndEvent;
import ads.JavascriptEngineException;
import ads.ListenerEvent;
import ads.MediaFormat;
import ads.MediaFormatBuilder;
import ads.MediationAdapterWrapper;
import ads.MediationCallback;
import ads.MessageHandler;
import ads.OfflinePing;
import ads.OfflinePingStore;
import ads.PendingRequest;
import ads.PlaybackEventData;
import ads.PlaybackEventDetails;
import ads.PlaybackEventInfo;
import ads.PlaybackEventTime;
import ads.PlaybackListener;
import ads.PlayerState;
import ads.ProviderSetFactory;
import ads.RequestRunner;
import ads.SampleOutput;
import ads.SecondOption;
import ads.SeiReader;
import ads.ValueProvider;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.channels.FileChannel;
import java.nio.channels.FileLock;
import java.nio.channels.OverlappingFileLockException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import adutil.AdLog;
import adutil.WorkScheduler;

import config.SettingsBuilder;

import errors.AdLoadError;

import flags.FlagValue;
import flags.SettingsCache;
import flags.SettingsObserver;
import flags.SettingsSource;
import flags.SettingsStep;
import flags.ValueLoader;

import listeners.ListenerRegistry;

import measurement.EventStore;
import measurement.MeasurementService;
import measurement.NetworkChecker;
import measurement.UploadCallback;

import tasks.TaskCallback;

import tracks.TrackIdSource;

/**
 * Two untyped slots whose meaning depends on kind. Each callback casts primary and secondary to
 * the types its own constructor stored, so calling a method meant for another kind fails with
 * ClassCastException.
 */
public class TaggedHolder<T> implements OnCompleteListener, CacheDirectorySupplier, EngineFailureCallback,
        com.google.android.gms.ads.mediation.MediationAdLoadCallback, FutureListener, DatabaseOperation, ListenerEvent,
        IterationEndEvent, SettingsStep, ValueLoader, UploadCallback {
    // Selects which role this instance plays; every constructor sets its own value.
    public final int kind;
    public T primary;
    public T secondary;

    public TaggedHolder(Context context) {
        kind = 4;
        secondary = (T) context;
        primary = null;
    }

    // Opens the named file and blocks until it holds an exclusive lock on it; null on failure.
    public static TaggedHolder acquireLock(
            Context context, String lockFileName) {
        FileChannel fileChannel = null;
        FileLock lock = null;
        try {
            File file = new File(context.getFilesDir(), lockFileName);
            fileChannel = new RandomAccessFile(file, "rw").getChannel();
            // lock() blocks until no other process holds the file. An overlapping lock already
            // held in this process throws OverlappingFileLockException instead.
            lock = fileChannel.lock();
            return new TaggedHolder(fileChannel, lock);
        } catch (IOException | Error | OverlappingFileLockException error) {
            Log.e(
                    "CrossProcessLock",
                    "encountered error while creating and acquiring the lock, ignoring",
                    error);
            // Cleanup mirrors acquisition order: the lock is released first, then the channel is
            // closed.
            if (lock != null) {
                try {
                    lock.release();
                } catch (IOException ignored) {
                }
            }
            if (fileChannel != null) {
                try {
                    fileChannel.close();
                } catch (IOException ignored) {
                }
            }
            return null;
        }
    }

    @Override
    public void handleError(Throwable error) {
        switch (kind) {
            // Kind 7 forwards the failure to the stored failure callback and ignores the throwable
            // itself.
            case 7:
                ((EngineFailureCallback) secondary).onEngineUnavailable();
                return;
            // Kind 8 ignores failures; the handler is only registered on success.
            case 8:
                return;
            // Every other kind is treated as a request runner and reports the failure for the
            // stored request.
            default:
                ((RequestRunner) secondary).owner.listener.onRequestFailed((PendingRequest) primary, error);
                return;
        }
    }

    @Override
    public void onUploadResponse(String activeUrl, int number, Throwable error, byte[] bArr,
            Map<String, List<String>> map) {
        MeasurementService service = (MeasurementService) secondary;
        String appId = (String) primary;
        service.scheduler().checkOnWorkerThread();
        service.checkInitialized();
        try {
            if (bArr == null) {
                bArr = new byte[0];
            }
            List<Long> uploadIds = service.pendingUploadIds;
            Objects.requireNonNull(uploadIds, "null reference");
            // The ids are taken and cleared before any outcome is handled, so a second response
            // for the same upload fails the null check above.
            service.pendingUploadIds = null;
            // Only 200 or 204 with no error counts as success. Any other code, or a success code
            // with an error, falls through to the retry path below.
            if (number == 200 || number == 204) {
                if (error == null) {
                    try {
                        service.settings.lastUploadTime.set(service.clock().currentTimeMillis());
                        service.settings.lastFailedUploadTime.set(0L);
                        service.scheduleUpload();
                        service.log().verbose.logValues("Successful upload. Got network response. code, size",
                                number, bArr.length);
                        EventStore store = service.store;
                        MeasurementService.ensureInitialized(store);
                        // All queue deletes share one transaction. A delete that throws out of the
                        // loop skips setTransactionSuccessful, so the transaction is ended without
                        // being marked successful.
                        store.beginTransaction();
                        try {
                            for (Long uploadId : uploadIds) {
                                try {
                                    EventStore rowStore = service.store;
                                    MeasurementService.ensureInitialized(rowStore);
                                    long rowId = uploadId;
                                    rowStore.checkOnWorkerThread();
                                    rowStore.checkInitialized();
                                    SQLiteDatabase database = rowStore.getDatabase();
                                    String[] args = {String.valueOf(rowId)};
                                    try {
                                        // Each id must remove exactly one queue row. Zero rows,
                                        // for an id already gone, is treated as an error.
                                        if (database.delete("queue", "rowid=?", args) != 1) {
                                            throw new SQLiteException("Deleted fewer rows from queue than expected");
                                        }
                                    } catch (SQLiteException e) {
                                        rowStore.service.log().error.log("Failed to delete a bundle in a queue table", e);
                                        throw e;
                                    }
                                } catch (SQLiteException e) {
                                    // A failed delete is tolerated only for ids in the retry list.
                                    List<Long> retriedIds = service.retriedIds;
                                    if (retriedIds == null || !retriedIds.contains(uploadId)) {
                                        // For ids that were not retried, the exception leaves the
                                        // loop and is handled by the database-error branch, which
                                        // disables upload.
                                        throw e;
                                    }
                                }
                            }
                            EventStore commitStore = service.store;
                            MeasurementService.ensureInitialized(commitStore);
                            commitStore.setTransactionSuccessful();
                        } finally {
                            EventStore endStore = service.store;
                            MeasurementService.ensureInitialized(endStore);
                            endStore.endTransaction();
                        }
                        // The retry list is only cleared once the whole batch has committed.
                        service.retriedIds = null;
                        NetworkChecker network = service.network;
                        MeasurementService.ensureInitialized(network);
                        if (network.isConnected() && service.hasQueuedUploads()) {
                            service.uploadQueued();
                        } else {
                            service.nextUploadTime = -1L;
                            service.scheduleUpload();
                        }
                        // Reaching here re-enables upload after an earlier database failure.
                        service.uploadDisabledSince = 0L;
                        return;
                    } catch (SQLiteException except) {
                        service.log().error.log("Database error while trying to delete uploaded bundles", except);
                        service.uploadDisabledSince = service.clock().elapsedRealtime();
                        service.log().verbose.log("Disable upload, time", service.uploadDisabledSince);
                        return;
                    }
                }
            }
            service.log().verbose.logValues("Network upload failed. Will retry later. code, error", number, error);
            service.settings.lastFailedUploadTime.set(service.clock().currentTimeMillis());
            // 503 and 429 also record a backoff time, in addition to the failure time set above.
            if (number == 503 || number == 429) {
                service.settings.lastBackoffTime.set(service.clock().currentTimeMillis());
            }
            EventStore store = service.store;
            MeasurementService.ensureInitialized(store);
            // Failed ids go back to the store for post-processing and stay queued for a later
            // attempt.
            store.markPostProcessing(uploadIds);
            service.scheduleUpload();
        } finally {
            // This runs on every exit, including the early returns above, so uploading is always
            // reset.
            service.uploading = false;
            service.finishUpload();
        }
    }

    @Override
    public SettingsBuilder buildWith(FlagValue value) {
        // The builder is copied, so the stored builder is left unchanged. The key is also recorded
        // as an override.
        SettingsBuilder builder = ((SettingsBuilder) primary).copy();
        String key = (String) secondary;
        builder.put(key, value);
        ((Map) builder.overrides).put(key, Boolean.TRUE);
        return builder;
    }

    @Override
    public void onComplete(Task result) {
        ((ListenerRegistry) secondary).listeners.remove((TaskCallback) primary);
    }

    /**
     * The lock is released before its channel is closed. An IOException is only logged.
     */
    public void release() {
        try {
            ((FileLock) secondary).release();
            ((FileChannel) primary).close();
        } catch (IOException e) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e);
        }
    }

    @Override
    public boolean equals(Object obj) {
        switch (kind) {
            case 0:
                {
                    // Only an androidx Pair compares equal. Both slots are compared null-safely,
                    // so null matches only null.
                    if (obj instanceof Pair) {
                        Pair pair = (Pair) obj;
                        Object first = pair.first;
                        T primaryValue = primary;
                        if (first == primaryValue || (first != null && first.equals(primaryValue))) {
                            Object second = pair.second;
                            T secondaryValue = secondary;
                            if (second == secondaryValue || (second != null && second.equals(secondaryValue))) {
                                return true;
                            }
                        }
                    }
                    return false;
                }
            default:
                return super.equals(obj);
        }
    }

    public TaggedHolder addCollectionProvider(ValueProvider<? extends Collection<? extends T>> provider) {
        ((List) secondary).add(provider);
        return this;
    }

    @Override
    public void onFailure(AdLoadError error) {
        try {
            String adapterName = ((MediationAdapterWrapper) secondary).adapter.getClass().getCanonicalName();
            int code = error.code;
            String message = error.message;
            String domain = error.domain;
            // This only sizes the builder, which grows if needed. The fixed text is 41 + 17 + 16 =
            // 74 chars, plus 11 for the longest int, "-2147483648", making 85. A null name,
            // message or domain counts as "null", 4 chars.
            int capacity = String.valueOf(adapterName).length() + 85 + String.valueOf(message).length()
                    + String.valueOf(domain).length();
            AdLog.logError(new StringBuilder(capacity).append(adapterName)
                    .append("failed to load mediation ad: ErrorCode = ").append(code)
                    .append(". ErrorMessage = ").append(message).append(". ErrorDomain = ").append(domain)
                    .toString());
            ((MediationCallback) primary).onAdFailedToLoadWithError(error.toInfo());
            ((MediationCallback) primary).onAdFailedToLoadWithMessage(error.code, error.message);
            ((MediationCallback) primary).onAdFailedToLoad(error.code);
        } catch (RemoteException e) {
            AdLog.logWarning("", e);
        }
    }

    @Override
    public void dispatch(Object obj) {
        switch (kind) {
            case 16:
                {
                    PlaybackListener listener = (PlaybackListener) obj;
                    return;
                }
            case 17:
                {
                    PlaybackListener listener = (PlaybackListener) obj;
                    return;
                }
            case 18:
                {
                    PlaybackListener listener = (PlaybackListener) obj;
                    return;
                }
            default:
                {
                    PlaybackListener listener = (PlaybackListener) obj;
                    return;
                }
        }
    }

    @Override
    public int hashCode() {
        switch (kind) {
            case 0:
                {
                    T primaryValue = primary;
                    // This uses the same XOR as Pair, so values equal under equals() hash alike.
                    // For example, (x, null) hashes to x.hashCode().
                    int hash = primaryValue == null ? 0 : primaryValue.hashCode();
                    T secondaryValue = secondary;
                    return hash ^ (secondaryValue != null ? secondaryValue.hashCode() : 0);
                }
            default:
                return super.hashCode();
        }
    }

    public void dispatchMetadata(long presentationTimeUs, ByteReader data) {
        // The header is two ints plus one byte, 4 + 4 + 1 = 9 bytes. Shorter data is dropped
        // without reading.
        if (data.bytesLeft() < 9) {
            return;
        }
        // Only user data with the expected header triple is handed to the readers.
        int countryCode = data.readInt();
        int providerTag = data.readInt();
        int dataType = data.readUnsignedByte();
        if (countryCode == 434 && providerTag == 1195456820 && dataType == 3) {
            SeiReader.consume(presentationTimeUs, data, (SampleOutput[]) secondary);
        }
    }

    public TaggedHolder addProvider(ValueProvider<? extends T> provider) {
        ((List) primary).add(provider);
        return this;
    }

    public void setupCaptionTracks(ExtractorSink output, TrackIdSource idSource) {
        // There is one output track per format. The array was sized from the same list in the
        // constructor, so index i matches in both.
        for (int i = 0; i < ((SampleOutput[]) secondary).length; i++) {
            idSource.generateNewId();
            idSource.checkGenerated();
            SampleOutput track = output.track(idSource.trackId, 3);
            MediaFormat format = (MediaFormat) ((List) primary).get(i);
            String mimeType = format.sampleMimeType;
            boolean isCaptionType = "application/cea-608".equals(mimeType) || "application/cea-708".equals(mimeType);
            String mimeTypeText = String.valueOf(mimeType);
            // Only the two closed caption mime types are accepted. Anything else, including null,
            // throws IllegalArgumentException before a track format is set.
            Preconditions.checkArgument(isCaptionType,
                    mimeTypeText.length() != 0 ? "Invalid closed caption mime type provided: ".concat(mimeTypeText)
                    : new String("Invalid closed caption mime type provided: "));
            MediaFormatBuilder builder = new MediaFormatBuilder();
            builder.id = idSource.formatId();
            builder.sampleMimeType = mimeType;
            builder.selectionFlags = format.selectionFlags;
            builder.language = format.language;
            builder.accessibilityChannel = format.accessibilityChannel;
            builder.initializationData = format.initializationData;
            track.setFormat(new MediaFormat(builder));
            ((SampleOutput[]) secondary)[i] = track;
        }
    }

    @Override
    public void notifyListener(Object result) {
        switch (kind) {
            case 7:
                ((EngineReadyCallback) primary).onEngineReady(result);
                return;
            // On success, the handler is registered on the engine under the stored name.
            case 8:
                ((JavascriptEngine) result).addMessageHandler((String) primary, (MessageHandler) secondary);
                return;
            default:
                ((RequestRunner) secondary).owner.listener.onRequestSucceeded((PendingRequest) primary);
                return;
        }
    }

    public ProviderSetFactory<T> build() {
        return new ProviderSetFactory<>((List) primary, (List) secondary);
    }

    @Override
    public void mapTracks(Object listener, FlagSet flags) {
        PlaybackAnalyticsCollector collector = (PlaybackAnalyticsCollector) primary;
        PlayerState player = (PlayerState) secondary;
        PlaybackListener playbackListener = (PlaybackListener) listener;
        SparseArray<PlaybackEventTime> eventTimes = collector.eventTimes;
        SparseArray eventTimesByFlag = new SparseArray(flags.size());
        // Collects the event time recorded for every flag in the set.
        for (int i = 0; i < flags.size(); i++) {
            int flag = flags.get(i);
            PlaybackEventTime eventTime = eventTimes.get(flag);
            // Every flag in the set must have a recorded event time; a missing one throws
            // NullPointerException.
            Objects.requireNonNull(eventTime);
            eventTimesByFlag.append(flag, eventTime);
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 0:
                return "Pair{" + primary + " " + secondary + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public File getCacheDirectory() {
        // The directory object is created on first use and reused afterwards. This does not create
        // the directory on disk.
        if ((File) primary == null) {
            primary = (T) new File(((Context) secondary).getCacheDir(), "volley");
        }
        return (File) primary;
    }

    public TaggedHolder(SettableFuture future, EngineHandle engine) {
        kind = 5;
        primary = (T) future;
        secondary = (T) engine;
    }

    @Override
    public Object load() {
        SettingsSource source = (SettingsSource) primary;
        String key = (String) secondary;
        ContentResolver contentResolver = source.context.getContentResolver();
        Uri uri = SettingsCache.CONTENT_URI;
        Object token;
        String value;
        // All cache state is read and reset under the class lock. The content query below runs
        // outside it.
        synchronized (SettingsCache.class) {
            if (SettingsCache.cache == null) {
                SettingsCache.invalidated.set(false);
                SettingsCache.cache = new HashMap<>();
                SettingsCache.versionToken = new Object();
                contentResolver.registerContentObserver(SettingsCache.CONTENT_URI, true, new SettingsObserver());
            } else if (SettingsCache.invalidated.getAndSet(false)) {
                SettingsCache.cache.clear();
                SettingsCache.booleanCache.clear();
                SettingsCache.intCache.clear();
                SettingsCache.longCache.clear();
                SettingsCache.floatCache.clear();
                SettingsCache.versionToken = new Object();
            }
            token = SettingsCache.versionToken;
            boolean containsKey = SettingsCache.cache.containsKey(key);
            value = null;
            // A key cached with a null value means it is known to be absent. Null is returned
            // without querying again.
            if (containsKey) {
                String cached = SettingsCache.cache.get(key);
                if (cached != null) {
                    value = cached;
                }
                return value;
            }
            int length = SettingsCache.prefixes.length;
        }
        // The key is passed as a selection argument; the projection, selection and sort are all
        // null.
        Cursor cursor = contentResolver.query(SettingsCache.CONTENT_URI, null, null, new String[]{key}, null);
        // If the cursor is null, nothing is cached and null is returned.
        if (cursor != null) {
            try {
                if (!cursor.moveToFirst()) {
                    // A missing row is cached as null under the token read in the lock.
                    SettingsCache.putIfCurrent(token, key, null);
                } else {
                    String string = cursor.getString(1);
                    if (string != null && string.equals(null)) {
                        string = null;
                    }
                    SettingsCache.putIfCurrent(token, key, string);
                    if (string != null) {
                        value = string;
                    }
                }
            } finally {
                cursor.close();
            }
        }
        return value;
    }

    public TaggedHolder(w3_2 value) {
        kind = 11;
        this.secondary = (T) value;
    }

    public TaggedHolder(PlaybackAnalyticsCollector collector, PlayerState player) {
        kind = 20;
        primary = (T) collector;
        this.secondary = (T) player;
    }

    public TaggedHolder(MediationAdapterWrapper adapterWrapper, MediationCallback callback) {
        kind = 6;
        secondary = (T) adapterWrapper;
        primary = (T) callback;
    }

    @Override
    public Object execute(Object argument) {
        OfflinePingStore store = (OfflinePingStore) primary;
        OfflinePing ping = (OfflinePing) this.secondary;
        SQLiteDatabase database = (SQLiteDatabase) argument;
        Objects.requireNonNull(store);
        ContentValues values = new ContentValues();
        values.put("timestamp", Long.valueOf(ping.timestamp));
        values.put("gws_query_id", (String) ping.queryId);
        values.put("url", (String) ping.url);
        // The stored state is one less than the field, so eventState 1 is written as 0.
        values.put("event_state", Integer.valueOf(ping.eventState - 1));
        database.insert("offline_buffered_pings", null, values);
        // The sender is scheduled only after the insert. Without a scheduler, the ping stays
        // buffered and nothing is scheduled.
        WorkScheduler scheduler = AdUtilities.getWorkScheduler(store.context);
        if (scheduler != null) {
            try {
                Context context = store.context;
                scheduler.schedule(ObjectWrapper.wrap(context));
            } catch (RemoteException e) {
                AdLog.logException("Failed to schedule offline ping sender.", e);
            }
        }
        return null;
    }

    public TaggedHolder(EngineReadyCallback readyCallback, EngineFailureCallback failureCallback) {
        kind = 7;
        primary = (T) readyCallback;
        secondary = (T) failureCallback;
    }

    public TaggedHolder(OfflinePingStore store, OfflinePing ping) {
        kind = 9;
        primary = (T) store;
        this.secondary = (T) ping;
    }

    public TaggedHolder(RequestRunner runner, PendingRequest request) {
        kind = 10;
        secondary = (T) runner;
        primary = (T) request;
    }

    public TaggedHolder(FirstOption value) {
        kind = 13;
        primary = (T) value;
        secondary = null;
    }

    public TaggedHolder(SecondOption value) {
        // Both option constructors use kind 13 and set exactly one slot, leaving the other null.
        kind = 13;
        primary = null;
        this.secondary = (T) value;
    }

    public TaggedHolder(PlaybackEventTime eventTime, PlaybackEventData data) {
        kind = 16;
        primary = (T) eventTime;
        this.secondary = (T) data;
    }

    public TaggedHolder(PlaybackEventTime eventTime, PlaybackEventDetails details) {
        kind = 17;
        primary = (T) eventTime;
        this.secondary = (T) details;
    }

    public TaggedHolder(PlaybackEventTime eventTime, PlaybackEventInfo info) {
        kind = 18;
        primary = (T) eventTime;
        this.secondary = (T) info;
    }

    public TaggedHolder(PlaybackEventTime eventTime, String value) {
        kind = 19;
        primary = (T) eventTime;
        this.secondary = (T) value;
    }

    public TaggedHolder(String name, MessageHandler handler) {
        kind = 8;
        primary = (T) name;
        secondary = (T) handler;
    }

    public TaggedHolder(SettingsSource source, String key) {
        kind = 23;
        primary = (T) source;
        this.secondary = (T) key;
    }

    public TaggedHolder(MeasurementService service, String appId) {
        kind = 24;
        secondary = (T) service;
        primary = (T) appId;
    }

    public TaggedHolder(SettingsBuilder builder, String key) {
        kind = 22;
        primary = (T) builder;
        this.secondary = (T) key;
    }

    public TaggedHolder(ListenerRegistry registry, TaskCallback callback) {
        kind = 1;
        secondary = (T) registry;
        primary = (T) callback;
    }

    public TaggedHolder(int primaryCapacity, int secondaryCapacity) {
        kind = 14;
        // A capacity of 0 yields an immutable empty list, so adding a provider to it throws
        // UnsupportedOperationException.
        primary = primaryCapacity == 0 ? (T) Collections.emptyList() : (T) new ArrayList<>(primaryCapacity);
        secondary = secondaryCapacity == 0 ? (T) Collections.emptyList() : (T) new ArrayList<>(secondaryCapacity);
    }

    public TaggedHolder(Context context, Handler handler, ContextChangeListener listener) {
        kind = 12;
        // primary is set before the observer is built, so it is already present when the observer
        // receives this.
        primary = (T) context.getApplicationContext();
        secondary = (T) new ContextChangeObserver(this, handler, listener);
    }

    @Override
    public void onEngineUnavailable() {
        ((SettableFuture) primary).setException(new JavascriptEngineException("Unable to obtain a JavascriptEngine."));
        ((EngineHandle) secondary).release();
    }

    public TaggedHolder(List formats) {
        kind = 3;
        primary = (T) formats;
        // One slot per format, filled by setupCaptionTracks.
        secondary = (T) new SampleOutput[formats.size()];
    }

    public TaggedHolder(int kind) {
        this.kind = kind;
        // Only kind 21 allocates streams; every other kind leaves both slots null.
        if (kind != 21) {
            return;
        }
        // 512 bytes is only the starting size; the buffer grows as data is written.
        primary = (T) new ByteArrayOutputStream(512);
        secondary = (T) new DataOutputStream((ByteArrayOutputStream) primary);
    }

    public TaggedHolder(FileChannel fileChannel, FileLock lock) {
        kind = 25;
        primary = (T) fileChannel;
        this.secondary = (T) lock;
    }
}
