/*
 * Holds one note attached to a habit through habitId: its text, an emoji id, creation and update
 * times and a deleted flag, plus extra values. A full constructor sets everything, and a short one
 * sets only the six named fields. There is no id field, so the class itself offers no unique key
 * for a note, and without equals or hashCode, instances compare by identity.
 */
package habittracker.todolist.tickit.daily.planner.habitdata.model;

public class HabitNote {


    //创建时间
    private long createTime;

    //更新时间
    private long updateTime;

    //对应习惯ID
    private long habitId;

    //emojiId表情符号
    private int emojiId;

    //内容
    private String content;

    //是否被删除
    private boolean isDelete;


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
     * Leaves both times and habitId at 0, content null and isDelete false.
     */
    public HabitNote(){}

    /**
     * Fields follow declaration order. createTime, updateTime and habitId are three adjacent long
     * parameters, so a swapped pair compiles and stores a time where the habit id belongs.
     */
    public HabitNote(long createTime,long updateTime,long habitId,int emojiId,String content,boolean isDelete,String other,int int1,int int2,
                     float float1,float float2,long long1,long long2,long long3,String temp1,String temp2,String temp3){

        this.createTime = createTime;
        this.updateTime = updateTime;
        this.habitId = habitId;
        this.emojiId = emojiId;
        this.content = content;
        this.isDelete = isDelete;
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
     * Covers the six named fields only. other and temp1 to temp3 stay null, and the int, float and
     * long extras stay 0.
     */
    public HabitNote(long createTime,long updateTime,long habitId,int emojiId,String content,boolean isDelete){

        this.createTime = createTime;
        this.updateTime = updateTime;
        this.habitId = habitId;
        this.emojiId = emojiId;
        this.content = content;
        this.isDelete = isDelete;
    }

    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getEmojiId() {
        return emojiId;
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

    public int getInt1() {
        return int1;
    }

    public int getInt2() {
        return int2;
    }

    /**
     * Named getIsDelete, not getIsDeleted as on Habit and HabitConfig, so code written against
     * those accessors does not carry over to this class.
     */
    public boolean getIsDelete() {
        return isDelete;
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

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setEmojiId(int emojiId) {
        this.emojiId = emojiId;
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

    public void setInt1(int int1) {
        this.int1 = int1;
    }

    public void setInt2(int int2) {
        this.int2 = int2;
    }

    /**
     * Passing false clears the flag again. Neither this setter nor any other touches updateTime.
     */
    public void setIsDelete(boolean state) {
        isDelete = state;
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
