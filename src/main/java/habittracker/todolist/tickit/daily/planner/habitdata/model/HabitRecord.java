/*
 * Holds one progress entry for a habit: the record date, the habit id, a progress value against a
 * target value, a status code and the last amount added. Both constructors take every core field
 * including id; the shorter one leaves the extra values unset. The target and progress setters are
 * overloaded so whole numbers can be passed directly. Each overload casts to float and hands off
 * to the float setter, so those two float setters are the only ones that write the fields.
 */
package habittracker.todolist.tickit.daily.planner.habitdata.model;

public class HabitRecord {


    /**
     * This is a boxed Long, so it can be null, including after the empty constructor. Unboxing a
     * null id throws NullPointerException.
     */
    private Long id;

    private long recordDate;

    private long habitId;

    private long updateTime;

    private float progressValue;

    private float targetValue;

    private int status;

    /**
     * Stored independently of progressValue. No setter here adds it to progress or changes it when
     * progress changes.
     */
    private float lastAddValue;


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


    /**
     * Leaves id null, every number 0 and every String null.
     */
    public HabitRecord(){}


    /**
     * Arguments are positional, as on the other models. recordDate, habitId and updateTime are
     * three long parameters in a row, and progressValue and targetValue are adjacent floats, so
     * swapped arguments compile.
     */
    public HabitRecord(Long id,long recordDate,long habitId,long updateTime,float progressValue,float targetValue,
                       int status,float lastAddValue,String other,int int1,int int2,float float1,float float2,long long1,
                       long long2,long long3,String temp1,String temp2,String temp3
    ){
        this.id = id;
        this.recordDate = recordDate;
        this.habitId = habitId;
        this.updateTime = updateTime;
        this.progressValue = progressValue;
        this.targetValue = targetValue;
        this.status = status;
        this.lastAddValue = lastAddValue;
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
     * Sets the same core fields as the full constructor. other and temp1 to temp3 stay null, and
     * the int, float and long extras stay 0.
     */
    public HabitRecord(Long id,long recordDate,long habitId,long updateTime,float progressValue,float targetValue,int status,
                       float lastAddValue
    ){
        this.id = id;
        this.recordDate = recordDate;
        this.habitId = habitId;
        this.updateTime = updateTime;
        this.progressValue = progressValue;
        this.targetValue = targetValue;
        this.status = status;
        this.lastAddValue = lastAddValue;
    }

    public float getFloat1() {
        return float1;
    }

    public float getFloat2() {
        return float2;
    }

    public long getHabitId() {
        return habitId;
    }

    public Long getId() {
        return id;
    }

    public int getInt1() {
        return int1;
    }

    public int getInt2() {
        return int2;
    }

    public float getLastAddValue() {
        return lastAddValue;
    }

    public long getLong1() {
        return long1;
    }

    public long getLong2() {
        return long2;
    }

    public long getLong3() {
        return long3;
    }

    public String getOther() {
        return other;
    }

    public float getProgressValue() {
        return progressValue;
    }

    public long getRecordDate() {
        return recordDate;
    }

    public int getStatus() {
        return status;
    }

    public float getTargetValue() {
        return targetValue;
    }

    public String getTemp1() {
        return temp1;
    }

    public String getTemp2() {
        return temp2;
    }

    public String getTemp3() {
        return temp3;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setFloat1(float float1) {
        this.float1 = float1;
    }

    public void setFloat2(float float2) {
        this.float2 = float2;
    }

    public void setHabitId(long habitId) {
        this.habitId = habitId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInt1(int int1) {
        this.int1 = int1;
    }

    public void setInt2(int int2) {
        this.int2 = int2;
    }

    public void setLastAddValue(float lastAddValue) {
        this.lastAddValue = lastAddValue;
    }

    public void setLong1(long long1) {
        this.long1 = long1;
    }

    public void setLong2(long long2) {
        this.long2 = long2;
    }

    public void setLong3(long long3) {
        this.long3 = long3;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public void setProgressValue(float progressValue) {
        this.progressValue = progressValue;
    }

    public void setRecordDate(long recordDate) {
        this.recordDate = recordDate;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Casts to float and delegates. An int above 16777216 in magnitude may round; for example,
     * 16777217 becomes 16777216.0f.
     */
    public void setTargetValue(int targetValue) {
        setTargetValue((float) targetValue);
    }

    /**
     * There is no long overload for progress, so a long argument widens straight into the float
     * setter. An int goes through this cast first, with the same rounding above 16777216.
     */
    public void setProgressValue(int progressValue) {
        setProgressValue((float) progressValue);
    }

    /**
     * Applies the same cast as the int form, so a long beyond float precision is rounded;
     * 16777217L becomes 16777216.0f.
     */
    public void setTargetValue(long targetValue) {
        setTargetValue((float) targetValue);
    }

    /**
     * All three target overloads end here. A double argument matches none of them and needs an
     * explicit cast, because double does not widen to float.
     */
    public void setTargetValue(float targetValue) {
        this.targetValue = targetValue;
    }

    public void setTemp1(String temp1) {
        this.temp1 = temp1;
    }

    public void setTemp2(String temp2) {
        this.temp2 = temp2;
    }

    public void setTemp3(String temp3) {
        this.temp3 = temp3;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
