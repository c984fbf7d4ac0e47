/*
 * Sorts files, ranked candidates, option lists or ad entries, with the int kind chosen at
 * construction picking which comparison applies. Kinds 0 and 4 both order files by last-modified
 * time, newest first.
 */
package app.crashreport;

import java.io.File;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import ads.AdEntry;

public final class FileComparator implements Comparator {
    public final int kind;

    public FileComparator(int i) {
        this.kind = i;
    }

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        switch (this.kind) {
            case 0:
                File file = (File) first;
                // Arguments are swapped for descending order. Example: files modified at 100 and
                // 200 give Long.compare(200, 100) = 1, so the newer file sorts first.
                return Long.compare(((File) second).lastModified(), file.lastModified());
            case 1:
                File file2 = (File) first;
                File file3 = (File) second;
                int i = reports.ReportStore.PREFIX_LENGTH;
                // Compares only the first PREFIX_LENGTH characters of each name, so files with
                // equal prefixes tie. A name shorter than the prefix throws
                // StringIndexOutOfBoundsException.
                return file2.getName().substring(0, i).compareTo(file3.getName().substring(0, i));
            case 2:
                ranking.Ranker.Candidate candidate = (ranking.Ranker.Candidate) first;
                ranking.Ranker.Candidate candidate2 = (ranking.Ranker.Candidate) second;
                // Higher score sorts first.
                return Integer.compare(candidate2.score, candidate.score);
            case 3:
                List list = (List) first;
                List list2 = (List) second;
                // Lists are ranked by their largest option; an empty list makes Collections.max
                // throw NoSuchElementException.
                return ((selection.Selector.Option) Collections.max(list)).compareTo((selection.Selector.Option) Collections.max(list2));
            case 4:
                File file4 = (File) first;
                return Long.compare(((File) second).lastModified(), file4.lastModified());
            default:
                AdEntry entry = (AdEntry) first;
                AdEntry entry2 = (AdEntry) second;
                // Swapped arguments put the heavier entry first.
                return ordering.CompareUtil.compare(entry2.weight, entry.weight);
        }
    }
}
