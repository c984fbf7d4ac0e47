/*
 * Plain data holder for one reminder attached to a habit: time of day, repeat settings, sound, an
 * on/off switch, encouragement text and a block of spare general-purpose fields. Objects are
 * filled through one of the two constructors or field by field through the setters, and read back
 * through matching getters. No method checks or derives any value, so whatever is stored comes
 * back unchanged.
 */
package habittracker.todolist.tickit.daily.planner.habitdata.model;

public class HabitReminder {
    /**
     * Boxed Long so it can stay null until a value is given; the short constructor never sets it,
     * while the full constructor and setId store whatever they are passed, null included.
     */
    private Long id;

    //习惯的唯一ID
    private long habitId;

    //提醒的唯一ID
    private int reminderId;

    /**
     * Hour and minute are stored with no range check, so callers must keep them to a real clock
     * time, for example 7 and 30 for half past seven.
     */
    private int hour;

    private int minute;

    //重复模式
    private int repeatMode;

    //重复标志
    private int repeatFlag;

    //提醒音ID
    private int soundId;

    //是否开启
    private boolean enable;

    //鼓励语内容
    private String encouragement;

    //最后一次更新时间
    private long updateTime;

    // 备用字段
    private String other;
    /**
     * The spare int, float, long and String fields carry no logic here; they stay at 0, 0.0f, 0L
     * and null unless the full constructor or a setter fills them.
     */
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
     * Leaves every field at its Java default: id and all Strings null, numbers zero, enable false.
     */
    public HabitReminder() {
    }

    /**
     * Sets only the reminder's content; id stays null, reminderId stays 0 and all spare fields
     * keep their defaults, so a reminder built this way differs in those fields from one built by
     * the full constructor.
     */
    public HabitReminder(long habitId,int hour, int minute, int repeatMode, int repeatFlag,int soundId, boolean enable,String encouragement,long updateTime) {
        this.habitId = habitId;
        this.hour = hour;
        this.minute = minute;

        this.repeatMode = repeatMode;
        this.repeatFlag = repeatFlag;
        this.soundId = soundId;

        this.enable = enable;
        this.encouragement = encouragement;
        this.updateTime = updateTime;
    }

    /**
     * Takes every field in declaration order; several neighbouring parameters share a type, such
     * as hour and minute or repeatMode and repeatFlag, so swapped arguments still compile and are
     * stored silently in the wrong fields.
     */
    public HabitReminder(Long id, long habitId,int reminderId, int hour, int minute, int repeatMode, int repeatFlag, int soundId, boolean enable, String encouragement, long updateTime, String other, int int1, int int2, float float1, float float2, long long1, long long2, long long3, String temp1, String temp2, String temp3) {
        this.id = id;
        this.habitId = habitId;
        this.reminderId = reminderId;
        this.hour = hour;
        this.minute = minute;

        this.repeatMode = repeatMode;
        this.repeatFlag = repeatFlag;
        this.soundId = soundId;

        this.enable = enable;
        this.encouragement = encouragement;
        this.updateTime = updateTime;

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
     * Returns the switch exactly as last set by a constructor or setEnable; there is no isEnable
     * form.
     */
    public boolean getEnable() {
        return enable;
    }


    public String getEncouragement() {
        return encouragement;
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

    public int getHour() {
        return hour;
    }

    /**
     * Can return null when the object came from the no-argument or short constructor and setId was
     * never called.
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

    public long getLong1() {
        return long1;
    }

    public long getLong2() {
        return long2;
    }

    public long getLong3() {
        return long3;
    }

    public int getMinute() {
        return minute;
    }

    public String getOther() {
        return other;
    }

    public int getReminderId() {
        return reminderId;
    }

    public int getRepeatFlag() {
        return repeatFlag;
    }

    public int getRepeatMode() {
        return repeatMode;
    }

    public int getSoundId() {
        return soundId;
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

    public void setEnable(boolean enable) {
        this.enable = enable;
    }

    public void setEncouragement(String encouragement) {
        this.encouragement = encouragement;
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

    public void setHour(int hour) {
        this.hour = hour;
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

    public void setLong1(long long1) {
        this.long1 = long1;
    }

    public void setLong2(long long2) {
        this.long2 = long2;
    }

    public void setLong3(long long3) {
        this.long3 = long3;
    }

    public void setMinute(int minute) {
        this.minute = minute;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public void setReminderId(int reminderId) {
        this.reminderId = reminderId;
    }

    public void setRepeatFlag(int repeatFlag) {
        this.repeatFlag = repeatFlag;
    }

    public void setRepeatMode(int repeatMode) {
        this.repeatMode = repeatMode;
    }

    public void setSoundId(int soundId) {
        this.soundId = soundId;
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
