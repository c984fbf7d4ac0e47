/*
 * Holds a habit's goal and schedule settings: a start date, a goal type and value, an end rule
 * given as a type plus both an end date and a day count, and a repeat mode with its flag. The
 * record points at its habit only through the plain habitId number. Nothing here checks that the
 * pieces agree, for instance that endPointType matches whichever end field is filled. Values are
 * only stored and returned, and without equals or hashCode, instances compare by identity.
 */
package habittracker.todolist.tickit.daily.planner.habitdata.model;

public class HabitConfig {


    /**
     * This is a boxed Long, unlike the primitive id on Habit, so it stays null after the empty
     * constructor. Assigning getId() to a long while it is null throws NullPointerException.
     */
    private Long id;

    //更新配置时的时间
    private long configUpdateDate;

    //配置对应的习惯ID
    private long habitId;

    /**
     * This is kept separately from configUpdateDate, and no setter refreshes either one, so
     * callers keep both current themselves.
     */
    private long updateTime;

    //任务执行时开始的日期
    private long startDate;

    //目标类型
    private int goalType;

    //具体目标量
    private float goalValue;

    //结束方式
    private int endPointType;

    //结束日期
    private long endDate;

    //结束天数
    private int endDayCount;

    //重复模式
    private int repeatMode;

    //重复模式下具体对应的那几天
    private int repeatFlag;

    //是否被删除
    private boolean isDeleted;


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
     * Sets isDeleted to false explicitly, the same as its default. Every other field stays 0 or
     * null, including id.
     */
    public HabitConfig(){
        isDeleted = false;
    }


    /**
     * Arguments follow declaration order. Four long parameters run together (configUpdateDate,
     * habitId, updateTime, startDate), and repeatMode and repeatFlag are adjacent ints. A swapped
     * pair compiles without error and lands in the wrong fields.
     */
    public HabitConfig(Long id,long configUpdateDate,long habitId, long updateTime,long startDate,int goalType,float goalValue,int endPointType,long endDate,int endDayCount,
                       int repeatMode,int repeatFlag,boolean isDeleted,String other,int int1,int int2,float float1,float float2,long long1,
                       long long2,long long3,String temp1,String temp2,String temp3){
        // id may be null here because the parameter is a boxed Long.
        this.id = id;
        this.configUpdateDate = configUpdateDate;
        this.habitId = habitId;
        this.updateTime = updateTime;
        this.startDate = startDate;
        this.goalType = goalType;
        this.goalValue = goalValue;
        this.endPointType = endPointType;
        this.endDate = endDate;
        this.endDayCount = endDayCount;
        this.repeatMode = repeatMode;
        this.repeatFlag = repeatFlag;
        this.isDeleted = isDeleted;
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


    public long getConfigUpdateDate() {
        return configUpdateDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public int getEndDayCount() {
        return endDayCount;
    }

    public int getEndPointType() {
        return endPointType;
    }

    public float getFloat1() {
        return float1;
    }

    public float getFloat2() {
        return float2;
    }

    public int getGoalType() {
        return goalType;
    }

    public float getGoalValue() {
        return goalValue;
    }

    public long getHabitId() {
        return habitId;
    }

    /**
     * May return null; see the field.
     */
    public Long getId() {
        return id;
    }

    public int getInt1() {
        return int1;
    }

    public int getInt2() {
        return int2;
    }

    public boolean getIsDeleted() {
        return isDeleted;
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

    /**
     * Returned exactly as stored; this class never reads the flag against repeatMode.
     */
    public int getRepeatFlag() {
        return repeatFlag;
    }

    public int getRepeatMode() {
        return repeatMode;
    }

    public long getStartDate() {
        return startDate;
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

    public void setConfigUpdateDate(long configUpdateDate) {
        this.configUpdateDate = configUpdateDate;
    }

    public void setEndDate(long endDate) {
        this.endDate = endDate;
    }

    public void setEndDayCount(int endDayCount) {
        this.endDayCount = endDayCount;
    }

    public void setEndPointType(int endPointType) {
        this.endPointType = endPointType;
    }

    public void setFloat1(float float1) {
        this.float1 = float1;
    }

    public void setFloat2(float float2) {
        this.float2 = float2;
    }

    public void setGoalType(int goalType) {
        this.goalType = goalType;
    }

    public void setGoalValue(float goalValue) {
        this.goalValue = goalValue;
    }

    public void setHabitId(long habitId) {
        this.habitId = habitId;
    }

    /**
     * Accepts null, returning id to the state the empty constructor leaves it in.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public void setInt1(int int1) {
        this.int1 = int1;
    }

    public void setInt2(int int2) {
        this.int2 = int2;
    }

    /**
     * Sets the flag only; updateTime and configUpdateDate keep their old values.
     */
    public void setIsDeleted(boolean isDeleted) {
        this.isDeleted = isDeleted;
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

    public void setRepeatFlag(int repeatFlag) {
        this.repeatFlag = repeatFlag;
    }

    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    public void setStartDate(long startDate) {
        this.startDate = startDate;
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
