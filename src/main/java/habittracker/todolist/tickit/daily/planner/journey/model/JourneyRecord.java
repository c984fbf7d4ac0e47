/*
 * Plain mutable holder for one per-day entry of a journey: a nullable id, the day number, the
 * journey it belongs to, a text field of finished tasks, a task count for that day, and spare
 * general-purpose slots. Objects are built through the no-arg, 5-argument or full 16-argument
 * constructor and then read or changed through the getters and setters; no value is derived or
 * checked.
 */
package habittracker.todolist.tickit.daily.planner.journey.model;

public class JourneyRecord {

    /**
     * Boxed Long, so null is possible; the no-arg constructor leaves it null, and unboxing a null
     * id into a long would throw.
     */
    private Long id;

    private int day;

    /**
     * No check ties this value to any JourneyData; the two classes only share the field name and
     * type.
     */
    private long journeyId;

    /**
     * Stored as an opaque string; nothing here parses it or compares it with dayTaskCount.
     */
    private String finishedTasks;

    private int dayTaskCount;

    private String other;

    private int int1;

    private int int2;

    private float float1;

    private float float2;

    private long long1;

    private long long2;

    private long long3;

    private String temp1;

    private String temp2;

    private String temp3;

    public JourneyRecord() {
    }

    public String getFinishedTasks() {
        return finishedTasks;
    }

    public void setFinishedTasks(final String finishedTasks) {
        this.finishedTasks = finishedTasks;
    }

    public Long getId() {
        return id;
    }

    public void setId(final Long id) {
        this.id = id;
    }

    public int getDay() {
        return day;
    }

    public void setDay(final int day) {
        this.day = day;
    }

    public long getJourneyId() {
        return journeyId;
    }

    public void setJourneyId(final long journeyId) {
        this.journeyId = journeyId;
    }

    public int getDayTaskCount() {
        return dayTaskCount;
    }

    public void setDayTaskCount(final int dayTaskCount) {
        this.dayTaskCount = dayTaskCount;
    }

    public String getOther() {
        return other;
    }

    public void setOther(final String other) {
        this.other = other;
    }

    public int getInt1() {
        return int1;
    }

    public void setInt1(final int int1) {
        this.int1 = int1;
    }

    public int getInt2() {
        return int2;
    }

    public void setInt2(final int int2) {
        this.int2 = int2;
    }

    public float getFloat1() {
        return float1;
    }

    public void setFloat1(final float float1) {
        this.float1 = float1;
    }

    public float getFloat2() {
        return float2;
    }

    public void setFloat2(final float float2) {
        this.float2 = float2;
    }

    public long getLong1() {
        return long1;
    }

    public void setLong1(final long long1) {
        this.long1 = long1;
    }

    public long getLong2() {
        return long2;
    }

    public void setLong2(final long long2) {
        this.long2 = long2;
    }

    public long getLong3() {
        return long3;
    }

    public void setLong3(final long long3) {
        this.long3 = long3;
    }

    public String getTemp1() {
        return temp1;
    }

    public void setTemp1(final String temp1) {
        this.temp1 = temp1;
    }

    public String getTemp2() {
        return temp2;
    }

    public void setTemp2(final String temp2) {
        this.temp2 = temp2;
    }

    public String getTemp3() {
        return temp3;
    }

    public void setTemp3(final String temp3) {
        this.temp3 = temp3;
    }

    /**
     * Order puts finishedTasks between journeyId and dayTaskCount, matching the short constructor,
     * so both can be called with the same leading arguments.
     */
    public JourneyRecord(final Long id, final int day, final long journeyId, final String finishedTasks, final int dayTaskCount, final String other, final int int1, final int int2, final float float1, final float float2, final long long1, final long long2, final long long3, final String temp1, final String temp2, final String temp3) {
        this.id = id;
        this.day = day;
        this.journeyId = journeyId;
        this.finishedTasks = finishedTasks;
        this.dayTaskCount = dayTaskCount;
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
     * The spare fields keep their defaults: ints, floats and longs 0, and other and temp1 to temp3
     * null.
     */
    public JourneyRecord(final Long id, final int day, final long journeyId, final String finishedTasks, final int dayTaskCount) {
        this.id = id;
        this.day = day;
        this.journeyId = journeyId;
        this.finishedTasks = finishedTasks;
        this.dayTaskCount = dayTaskCount;
    }
}
