/*
 * Plain mutable holder for one journey's state: its id, level, start and update times, finished
 * flag and count, last finish time, and a set of general-purpose spare slots. It has no logic, so
 * every value comes in through the 18-argument constructor or a setter and goes out unchanged
 * through the matching getter.
 */
package habittracker.todolist.tickit.daily.planner.journey.model;

public class JourneyData {
    /**
     * The finished flag and finishedCount are stored independently; setting one never updates the
     * other, so callers must keep them consistent themselves.
     */
    private boolean finished;
    private int finishedCount;
    /**
     * The floats, ints, longs, temp strings and other have no meaning inside this class; they are
     * carried as given and nothing here reads or checks them.
     */
    private float float1;
    private float float2;
    private int int1;
    private int int2;
    private long journeyId;
    /**
     * The time fields are plain longs with no unit conversion or validation, and startTime,
     * updateTime and lastFinishedTime are never compared with each other here.
     */
    private long startTime;
    private long lastFinishedTime;
    private int level;
    private long long1;
    private long long2;
    private long long3;
    private String other;
    private String temp1;
    private String temp2;
    private String temp3;
    private long updateTime;

    public long getJourneyId() {
        return this.journeyId;
    }

    public void setJourneyId(final long journeyId) {
        this.journeyId = journeyId;
    }

    public int getLevel() {
        return this.level;
    }

    public void setLevel(final int level) {
        this.level = level;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public void setStartTime(final long startTime) {
        this.startTime = startTime;
    }

    public long getUpdateTime() {
        return this.updateTime;
    }

    public void setUpdateTime(final long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Named getFinished rather than isFinished, so anything that looks this accessor up by name
     * must use this form.
     */
    public boolean getFinished() {
        return this.finished;
    }

    public void setFinished(final boolean finished) {
        this.finished = finished;
    }

    public int getFinishedCount() {
        return this.finishedCount;
    }

    public void setFinishedCount(final int finishedCount) {
        this.finishedCount = finishedCount;
    }

    public long getLastFinishedTime() {
        return this.lastFinishedTime;
    }

    public void setLastFinishedTime(final long lastFinishedTime) {
        this.lastFinishedTime = lastFinishedTime;
    }

    public String getOther() {
        return this.other;
    }

    public void setOther(final String other) {
        this.other = other;
    }

    public int getInt1() {
        return this.int1;
    }

    public void setInt1(final int int1) {
        this.int1 = int1;
    }

    public int getInt2() {
        return this.int2;
    }

    public void setInt2(final int int2) {
        this.int2 = int2;
    }

    public float getFloat1() {
        return this.float1;
    }

    public void setFloat1(final float float1) {
        this.float1 = float1;
    }

    public float getFloat2() {
        return this.float2;
    }

    public void setFloat2(final float float2) {
        this.float2 = float2;
    }

    public long getLong1() {
        return this.long1;
    }

    public void setLong1(final long long1) {
        this.long1 = long1;
    }

    public long getLong2() {
        return this.long2;
    }

    public void setLong2(final long long2) {
        this.long2 = long2;
    }

    public long getLong3() {
        return this.long3;
    }

    public void setLong3(final long long3) {
        this.long3 = long3;
    }

    public String getTemp1() {
        return this.temp1;
    }

    public void setTemp1(final String temp1) {
        this.temp1 = temp1;
    }

    public String getTemp2() {
        return this.temp2;
    }

    public void setTemp2(final String temp2) {
        this.temp2 = temp2;
    }

    public String getTemp3() {
        return this.temp3;
    }

    public void setTemp3(final String temp3) {
        this.temp3 = temp3;
    }

    /**
     * Parameter order differs from field declaration order. Several neighbours share a type:
     * startTime and updateTime are both long, and so are long1 to long3. Swapping two such
     * arguments still compiles and silently stores the values in the wrong fields.
     */
    public JourneyData(final long journeyId, final int level, final long startTime, final long updateTime, final boolean finished, final int finishedCount, final long lastFinishedTime, final String other, final int int1, final int int2, final float float1, final float float2, final long long1, final long long2, final long long3, final String temp1, final String temp2, final String temp3) {
        this.journeyId = journeyId;
        this.level = level;
        this.startTime = startTime;
        this.updateTime = updateTime;
        this.finished = finished;
        this.finishedCount = finishedCount;
        this.lastFinishedTime = lastFinishedTime;
        this.other = other;
        this.int1 = int1;
        this.int2 = int2;
        this.float1 = float1;
        this.float2 = float2;
        this.long1 = long1;
        this.long2 = long2;
        this.long3 = long3;
        this.temp1 = temp1;
        this.temp2 = temp2;
        this.temp3 = temp3;
    }

    /**
     * Leaves every number at 0, finished false and every String null; callers fill the object
     * through setters afterwards.
     */
    public JourneyData() {
    }
}
