/*
 * Chooses which HLS media segments and parts to load for a group of variant playlists, indexed in
 * parallel by playlistUris and playlistFormats. The constructor creates media and key DataSources
 * from one factory and starts an InitializationTrackSelection on the first selectable format.
 * createMediaChunkIterators asks getSegmentAndPartIndex where loading resumes for each selected
 * track, then lists the chunks from that point. getChunkKeyState checks a loaded part against the
 * current playlist, and createKeyChunk builds a key load unless keyCache already holds the key.
 * Every playlist lookup goes through the shared PlaylistTracker.
 */
package app.media.hls;

import app.callbacks.ValueHolder;

import app.signin.TaskDispatcher;

import common.Format;
import common.TrackGroup;

import util.UriUtil;
import util.Util;

import datasource.DataSource;
import datasource.DataSpec;
import datasource.TransferListener;

import analytics.PlayerId;

import android.net.Uri;
import android.os.SystemClock;
import android.util.Pair;

import collect.ImmutableList;
import collect.RegularImmutableList;

import chunk.BaseMediaChunkIterator;
import chunk.Chunk;
import chunk.DataChunk;
import chunk.MediaChunkIterator;

import playlist.MediaPlaylist;
import playlist.PlaylistTracker;

import primitives.Ints;

import source.SourceException;

import trackselection.BaseTrackSelection;
import trackselection.TrackSelection;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.NoSuchElementException;

public final class HlsChunkSource {
    public final TrackGroup trackGroup;
    /**
     * Starts as an InitializationTrackSelection. Its indices point into trackGroup and therefore
     * into playlistUris.
     */
    public TrackSelection trackSelection;
    public final ChunkSourceFactory chunkSourceFactory;
    public final DataSource primaryDataSource;
    public final PlayerId transferListener;
    public final DataSource keyDataSource;
    public final ValueHolder timestampAdjusters;
    public final List<Format> muxedFormats;
    public final Format[] playlistFormats;
    public final PlaylistTracker playlistTracker;
    public final Uri[] playlistUris;
    /**
     * Its entries, a KeyCacheMap, hold key bytes by key URI; createKeyChunk consults them.
     */
    public final TaskDispatcher keyCache;
    /**
     * Starts as an empty array; createKeyChunk gives it to each new key chunk as that chunk's data
     * buffer.
     */
    public byte[] encryptionKey;
    public Uri keyUri;
    public long lastPlaylistTimeUs;
    public boolean playlistEnded;
    /**
     * When true, getSegmentAndPartIndex seeks from the target position even when a previous chunk
     * exists.
     */
    public boolean usingLiveEdge;
    public boolean hasKeyRequest;
    public SourceException keyInfo;

    /**
     * playlistFormats must be at least as long as playlistUris, because the filter loop indexes
     * both by i. If no format is selectable, tracks[0] throws.
     */
    public HlsChunkSource(ChunkSourceFactory chunkSourceFactory, PlaylistTracker playlistTracker, Uri[] playlistUris, Format[] playlistFormats, DataSourceFactoryHolder dataSourceFactoryHolder, TransferListener transferListener1, ValueHolder timestampAdjusters, List muxedFormats, PlayerId transferListener2) {
        this.chunkSourceFactory = chunkSourceFactory;
        this.playlistTracker = playlistTracker;
        this.playlistUris = playlistUris;
        this.playlistFormats = playlistFormats;
        this.timestampAdjusters = timestampAdjusters;
        this.muxedFormats = muxedFormats;
        this.transferListener = transferListener2;
        this.keyCache = new TaskDispatcher(4);
        this.encryptionKey = Util.EMPTY_BYTE_ARRAY;
        this.lastPlaylistTimeUs = -9223372036854775807L;
        this.primaryDataSource = dataSourceFactoryHolder.factory.createDataSource();
        // Only media loads report to transferListener1; key loads through keyDataSource do not.
        if (transferListener1 != null) {
            this.primaryDataSource.addTransferListener(transferListener1);
        }
        this.keyDataSource = dataSourceFactoryHolder.factory.createDataSource();
        // trackGroup keeps playlistFormats in order, so a group index is also an index into
        // playlistUris.
        this.trackGroup = new TrackGroup("", playlistFormats);
        // Only formats without the 0x4000 role flag are selectable
        ArrayList indices = new ArrayList();
        int i = 0;
        while (i < playlistUris.length) {
            int next = i + 1;
            if ((playlistFormats[i].roleFlags & 16384) == 0) {
                indices.add(i);
            }
            i = next;
        }
        int[] tracks = Ints.toArray(indices);
        InitializationTrackSelection selection = new InitializationTrackSelection(this.trackGroup, tracks);
        // Start on the position of the first selectable format, or -1 when it is missing
        Format initialFormat = this.trackGroup.formats[tracks[0]];
        int selected = 0;
        // Searches the selection's formats, compared by reference, for the first selectable
        // format. If it is absent, the selected index becomes -1.
        while (true) {
            if (selected >= selection.trackCount) {
                selected = -1;
                break;
            }
            if (selection.formats[selected] == initialFormat) {
                break;
            }
            selected++;
        }
        selection.selectedIndex = selected;
        this.trackSelection = selection;
    }

    /**
     * Returns one iterator per selected track, in selection order. Each covers the chunks after
     * chunkMediaSequence, or starting from loadPositionUs when chunkMediaSequence is null.
     */
    public final MediaChunkIterator[] createMediaChunkIterators(HlsMediaChunk chunkMediaSequence, long loadPositionUs) {
        // -1 when nothing has loaded yet, which makes every track count as a switch in the call
        // below.
        int previousLoadedIndex = chunkMediaSequence == null ? -1 : this.trackGroup.indexOf(chunkMediaSequence.trackFormat);
        int length = this.trackSelection.length();
        MediaChunkIterator[] iteratorArr = new MediaChunkIterator[length];
        for (int i = 0; i < length; i++) {
            int trackIndex = this.trackSelection.getIndexInTrackGroup(i);
            Uri uri = this.playlistUris[trackIndex];
            PlaylistTracker tracker = this.playlistTracker;
            // A track without a usable playlist snapshot gets an empty iterator instead of
            // failing.
            if (!tracker.isSnapshotValid(uri)) {
                iteratorArr[i] = MediaChunkIterator.EMPTY;
            } else {
                MediaPlaylist snapshot = tracker.getPlaylistSnapshot(uri, false);
                snapshot.getClass();
                // Chunk times are offset from the tracker's initial start time, so every track
                // shares one timeline.
                long startUs = snapshot.startTimeUs - tracker.initialStartTimeUs;
                Pair segmentAndPartIndex = getSegmentAndPartIndex(chunkMediaSequence, trackIndex != previousLoadedIndex, snapshot, startUs, loadPositionUs);
                long longValue = ((Long) segmentAndPartIndex.first).longValue();
                int intValue = ((Integer) segmentAndPartIndex.second).intValue();
                // Converts the absolute media sequence into a list index: with mediaSequence 100,
                // sequence 102 becomes index 2.
                int segmentIndex = (int) (longValue - snapshot.mediaSequence);
                List chunks;
                // An index equal to segments.size() is allowed, because then only trailing parts
                // can follow.
                if (segmentIndex < 0 || snapshot.segments.size() < segmentIndex) {
                    chunks = RegularImmutableList.EMPTY;
                } else {
                    ArrayList chunks2 = new ArrayList();
                    if (segmentIndex < snapshot.segments.size()) {
                        // Example: a result of (102, 1) over 5 segments, where segment 2 has 3
                        // parts, lists parts 1 and 2, then segments 3 and 4. The part index then
                        // resets to 0, so every trailing part follows. A part index of 0 lists the
                        // whole segment.
                        if (intValue != -1) {
                            MediaPlaylist.Segment segment = (MediaPlaylist.Segment) snapshot.segments.get(segmentIndex);
                            if (intValue != 0) {
                                if (intValue < segment.parts.size()) {
                                    chunks2.addAll(segment.parts.subList(intValue, segment.parts.size()));
                                }
                            } else {
                                chunks2.add(segment);
                            }
                            segmentIndex++;
                        }
                        chunks2.addAll(snapshot.segments.subList(segmentIndex, snapshot.segments.size()));
                        intValue = 0;
                    }
                    // Trailing parts are listed only when the playlist sets a part target
                    // duration. A part index still at -1 then starts them from the first.
                    if (snapshot.partTargetDurationUs != -9223372036854775807L) {
                        if (intValue == -1) {
                            intValue = 0;
                        }
                        if (intValue < snapshot.trailingParts.size()) {
                            chunks2.addAll(snapshot.trailingParts.subList(intValue, snapshot.trailingParts.size()));
                        }
                    }
                    chunks = Collections.unmodifiableList(chunks2);
                }
                iteratorArr[i] = new SegmentIterator(startUs, chunks);
            }
        }
        return iteratorArr;
    }

    // Returns 0 for a preload part, 2 when the part is gone or its URI changed, 1 otherwise
    public final int getChunkKeyState(HlsMediaChunk segment) {
        // A whole-segment chunk (partIndex -1) and a chunk older than the playlist window both
        // report 1.
        if (segment.partIndex == -1) {
            return 1;
        }
        Uri uri = this.playlistUris[this.trackGroup.indexOf(segment.trackFormat)];
        MediaPlaylist snapshot = this.playlistTracker.getPlaylistSnapshot(uri, false);
        snapshot.getClass();
        int i = (int) (segment.chunkIndex - snapshot.mediaSequence);
        if (i < 0) {
            return 1;
        }
        // A chunk index at or past segments.size() refers to a part in trailingParts.
        List list = i < snapshot.segments.size() ? ((MediaPlaylist.Segment) snapshot.segments.get(i)).parts : snapshot.trailingParts;
        if (segment.partIndex >= list.size()) {
            return 2;
        }
        MediaPlaylist.Part part = (MediaPlaylist.Part) list.get(segment.partIndex);
        if (part.isPreload) {
            return 0;
        }
        // Resolves the part URL against the playlist base URI and compares the result with the URI
        // the chunk was loaded from.
        return !Util.areEqual(Uri.parse(UriUtil.resolve(snapshot.baseUri, part.url)), segment.dataSpec.uri) ? 2 : 1;
    }

    /**
     * Returns the media sequence number and part index (-1 for a whole segment) to load next. It
     * seeks by time for a first load or a track switch, and otherwise continues from the previous
     * chunk.
     */
    public final Pair<Long, Integer> getSegmentAndPartIndex(HlsMediaChunk chunkMediaSequence, boolean switchingTrack, MediaPlaylist snapshot, long playlistStartUs, long targetUs) {
        long partialDurationUs = 1L;
        boolean boundedByPrevious = true;
        if (chunkMediaSequence == null || switchingTrack) {
            long playlistEndUs = playlistStartUs + snapshot.durationUs;
            // The target position is used when there is no previous chunk or usingLiveEdge is set.
            // Otherwise the previous chunk's start time is used, keeping both tracks aligned
            // across the switch.
            long positionUs = (chunkMediaSequence == null || this.usingLiveEdge) ? targetUs : chunkMediaSequence.startTimeUs;
            // If a playlist without an end tag ends at or before the position, the search is
            // skipped and the sequence just past its last segment is returned.
            if (snapshot.hasEndTag || positionUs < playlistEndUs) {
                ImmutableList segments = snapshot.segments;
                long positionInPlaylistUs = positionUs - playlistStartUs;
                Long valueOf = Long.valueOf(positionInPlaylistUs);
                boolean isLive = this.playlistTracker.isLive;
                if (!isLive || chunkMediaSequence == null) {
                    boundedByPrevious = false;
                }
                // The flag passed in is true unless the tracker is live and a previous chunk
                // exists.
                int segmentIndex = Util.binarySearchFloor((List) segments, (Comparable) valueOf, !boundedByPrevious);
                long mediaSequence = snapshot.mediaSequence + segmentIndex;
                if (segmentIndex >= 0) {
                    int partIndex = -1;
                    MediaPlaylist.Segment segment = (MediaPlaylist.Segment) snapshot.segments.get(segmentIndex);
                    // A position past the found segment's end falls into the trailing parts
                    // instead of its own parts.
                    List list = positionInPlaylistUs < segment.relativeStartTimeUs + segment.durationUs ? segment.parts : snapshot.trailingParts;
                    for (int i = 0; i < list.size(); i++) {
                        MediaPlaylist.Part part = (MediaPlaylist.Part) list.get(i);
                        if (positionInPlaylistUs < part.relativeStartTimeUs + part.durationUs) {
                            // Only an independent part can be a starting point. When the covering
                            // part is not independent, the loop stops and the whole segment (-1)
                            // is used.
                            if (part.isIndependent) {
                                // Trailing parts belong to the segment after the last full one,
                                // hence the +1. Example: mediaSequence 100, segment index 2,
                                // position 14s and 2s parts from 12s pick part 1 and return (102,
                                // 1).
                                mediaSequence += list == snapshot.trailingParts ? 1L : 0L;
                                partIndex = i;
                            }
                            break;
                        }
                    }
                    return new Pair<>(Long.valueOf(mediaSequence), Integer.valueOf(partIndex));
                }
                // A negative search index still yields mediaSequence plus that index, paired with
                // -1.
                partialDurationUs = mediaSequence;
                return new Pair<>(Long.valueOf(partialDurationUs), -1);
            }
            // Example: mediaSequence 100 with 5 segments returns (105, -1).
            partialDurationUs = snapshot.mediaSequence + snapshot.segments.size();
            return new Pair<>(Long.valueOf(partialDurationUs), -1);
        }
        boolean isLoaded = chunkMediaSequence.isLoadCompleted;
        long chunkIndex = chunkMediaSequence.chunkIndex;
        int partIndex = chunkMediaSequence.partIndex;
        // An unfinished chunk is retried with its own sequence and part.
        if (!isLoaded) {
            return new Pair<>(Long.valueOf(chunkIndex), Integer.valueOf(partIndex));
        }
        // After a completed chunk: (57, -1) advances to (58, -1), and (57, 2) advances to (57, 3).
        // A chunk index of -1 stays -1.
        if (partIndex == -1) {
            chunkIndex = chunkIndex != -1 ? chunkIndex + 1 : -1;
        }
        partialDurationUs = partIndex != -1 ? partIndex + 1 : -1;
        return new Pair<>(Long.valueOf(chunkIndex), Integer.valueOf((int) partialDurationUs));
    }

    /**
     * Returns null when there is no key URI or the key bytes are already cached. Otherwise it
     * returns a chunk that loads the key through keyDataSource, described with the format at
     * trackIndex.
     */
    public final EncryptionKeyChunk createKeyChunk(Uri uri, int trackIndex, boolean forInitialization) {
        if (uri == null) {
            return null;
        }
        TaskDispatcher taskDispatcher = this.keyCache;
        // Removing the entry doubles as the cache lookup; a hit is re-inserted just below.
        byte[] cached = (byte[]) ((KeyCacheMap) taskDispatcher.entries).remove(uri);
        if (cached != null) {
            // Key is already cached: put it back and load nothing
            byte[] previous = (byte[]) ((KeyCacheMap) taskDispatcher.entries).put(uri, cached);
            return null;
        }
        // Requests the key URI from offset 0 with length -1, and with no extra headers.
        DataSpec dataSpec = new DataSpec(uri, 1, null, Collections.emptyMap(), 0L, -1L, null, 1);
        Format format = this.playlistFormats[trackIndex];
        // For InitializationTrackSelection these are always 0 and null.
        int selectionReason = this.trackSelection.getSelectionReason();
        Object selectionData = this.trackSelection.getSelectionData();
        byte[] scratch = this.encryptionKey;
        // Both time bounds get the same constant the constructor assigns to lastPlaylistTimeUs.
        EncryptionKeyChunk encryptionKeyChunk = new EncryptionKeyChunk(this.keyDataSource, dataSpec, 3, format, selectionReason, selectionData, -9223372036854775807L, -9223372036854775807L);
        // A null encryptionKey is replaced with an empty array, so data is never null.
        if (scratch == null) {
            scratch = Util.EMPTY_BYTE_ARRAY;
        }
        encryptionKeyChunk.data = scratch;
        return encryptionKeyChunk;
    }

    /**
     * Mutable holder for one result: a chunk, an end-of-stream flag and a key URI.
     */
    public static final class ChunkHolder {
        public Uri keyUri;
        public Chunk chunk;
        public boolean endOfStream;
    }

    public static final class SegmentInfo {
        public final MediaPlaylist.SegmentBase segment;
        public final long startTimeUs;
        public final int segmentIndex;
        public final boolean isPreloadHint;

        public SegmentInfo(MediaPlaylist.SegmentBase segment, long startTimeUs, int segmentIndex) {
            this.segment = segment;
            this.startTimeUs = startTimeUs;
            this.segmentIndex = segmentIndex;
            // Only a Part marked as preload is a preload hint; a full segment never is.
            this.isPreloadHint = segment instanceof MediaPlaylist.Part && ((MediaPlaylist.Part) segment).isPreload;
        }
    }

    public static final class EncryptionKeyChunk extends DataChunk {
        /**
         * A separate field from data, which createKeyChunk fills; the code here never assigns it.
         */
        public byte[] keyData;

        public EncryptionKeyChunk(DataSource dataSource, DataSpec dataSpec, int type, Format format, int selectionReason, Object selectionData, long startTimeUs, long endTimeUs) {
            super(dataSource, dataSpec, type, format, selectionReason, selectionData, startTimeUs, endTimeUs);
        }
    }

    public static final class SegmentIterator extends BaseMediaChunkIterator {
        public final long startUs;
        public final List<MediaPlaylist.SegmentBase> segments;

        public SegmentIterator(long startUs, List list) {
            // toIndex is the last list index, so an empty list gives -1 and no index is valid.
            super(list.size() - 1);
            this.startUs = startUs;
            this.segments = list;
        }

        @Override
        public final long getChunkStartTimeUs() {
            long index = this.currentIndex;
            if (index >= 0 && index <= this.toIndex) {
                // Example: startUs 10,000,000 plus a relative start of 4,000,000 gives 14,000,000;
                // a duration of 2,000,000 gives an end of 16,000,000.
                return this.startUs + ((MediaPlaylist.SegmentBase) this.segments.get((int) index)).relativeStartTimeUs;
            }
            throw new NoSuchElementException();
        }

        @Override
        public final long getChunkEndTimeUs() {
            long index = this.currentIndex;
            // Outside 0..toIndex, including before the iterator first advances, both time getters
            // throw NoSuchElementException.
            if (index >= 0 && index <= this.toIndex) {
                MediaPlaylist.SegmentBase segment = (MediaPlaylist.SegmentBase) this.segments.get((int) index);
                return this.startUs + segment.relativeStartTimeUs + segment.durationUs;
            }
            throw new NoSuchElementException();
        }
    }

    /**
     * A fixed, non-adaptive selection that keeps selectedIndex and reports reason 0 with no data.
     */
    public static final class InitializationTrackSelection extends BaseTrackSelection {
        public int selectedIndex;

        @Override
        public final int getSelectedIndex() {
            return this.selectedIndex;
        }

        @Override
        public final int getSelectionReason() {
            return 0;
        }

        @Override
        public final Object getSelectionData() {
            return null;
        }

        public InitializationTrackSelection(TrackGroup trackGroup, int[] tracks) {
            super(trackGroup, tracks);
        }

        // Keeps the current track unless it is excluded; then picks the last one that is not
        @Override
        public final void updateSelectedTrack(long playbackPositionUs, long bufferedDurationUs, List queue, MediaChunkIterator[] iterators) {
            // All exclusion checks use one clock reading, so they agree for the whole scan.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            if (!isExcluded(this.selectedIndex, elapsedRealtime)) {
                return;
            }
            for (int i = this.trackCount - 1; i >= 0; i--) {
                if (!isExcluded(i, elapsedRealtime)) {
                    this.selectedIndex = i;
                    return;
                }
            }
            // Reached only when every track is excluded.
            throw new IllegalStateException();
        }
    }
}
