package app.seek;

import check.Checks;

import extractor.SeekLocation;
import extractor.SeekPointPair;
import extractor.TrackSink;

import util.ArraySearch;

public final class SeekTable {
    public final long durationUs;
    public final int unitDivisor;

    public final int tag;
    public final int secondTag;
    public final TrackSink format;
    public long[] timesUs;
    public int[] offsets;

    public int writeIndex;
    public int readIndex;

    public int keyframeCount;
    public int sampleCount;
    public int seekCount;

    public SeekTable(int n, int version, long length, int divisor, TrackSink format) {
        // Only versions 1 and 2 are accepted. Any other version fails the check before any field
        // is set.
        Checks.checkArgument(version == 1 || version == 2);
        durationUs = length;
        unitDivisor = divisor;
        this.format = format;
        int i = version == 2 ? 1667497984 : 1651965952;
        // Stream number as two ASCII digits in the low two bytes of the chunk id
        int digits = n / 10 + 48 | n % 10 + 48 << 8;
        // For n = 3, digits = 48 | (51 << 8) = 0x3330. n must be 0 to 99 to give two digits.
        tag = i | digits;
        // Version 1 has no second tag, and -1 marks that.
        secondTag = version == 2 ? (digits | 0x62640000) : -1;
        // Both arrays start with 512 slots.
        timesUs = new long[512];
        offsets = new int[512];
    }

    public SeekLocation getSeekPoint(int index) {

        // The multiplication runs before the division. For example, with durationUs 1000 and
        // unitDivisor 3, offset 4 gives 1333.
        long position = (durationUs * offsets[index]) / unitDivisor;
        long time = timesUs[index];

        return new SeekLocation(position, time);
    }

    /**
     * Returns the seek points for a given time.
     *
     * @param timeUs A time in microseconds.
     * @return The corresponding seek points.
     */
    public SeekPointPair getSeekPoints(long timeUs) {
        // If unitDivisor exceeds durationUs, the inner quotient is 0 and this division throws
        // ArithmeticException.
        int targetSample = (int) (timeUs / (durationUs * 1 / unitDivisor));

        // Binary search offsets for the greatest index of an offset equal to or less than
        // targetSample.
        int index = ArraySearch.binarySearchFloor(offsets, targetSample, true, true);

        if (offsets[index] == targetSample) {
            // There is a seek point exactly at the requested sample.
            SeekLocation seekPoint = getSeekPoint(index);
            return new SeekPointPair(seekPoint, seekPoint);
        } else {
            SeekLocation firstSeekPoint = getSeekPoint(index);
            if (index < timesUs.length - 1) {
                // We can interpolate between this index and the next.
                SeekLocation secondSeekPoint = getSeekPoint(index + 1);
                return new SeekPointPair(firstSeekPoint, secondSeekPoint);
            } else {
                // We're at the end of the table.
                return new SeekPointPair(firstSeekPoint, firstSeekPoint);
            }
        }

    }
}
