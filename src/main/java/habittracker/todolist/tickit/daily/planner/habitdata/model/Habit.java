/*
 * Holds one habit's stored fields as a mutable value object with no logic of its own. Callers
 * either fill every field at once through the long constructor, or start from the empty
 * constructor and set fields one by one. Nothing here validates values or ties fields together.
 * Because equals and hashCode are not overridden, two instances with identical fields still
 * compare unequal.
 */
package habittracker.todolist.tickit.daily.planner.habitdata.model;

public class Habit {

    /**
     * This is a primitive long, so an instance built with the empty constructor reports 0 until
     * setId is called. There is no null state to mark a habit that has not been given an id.
     */
    private long id;

    //自定义任务或从推荐任务列表添加
    private int type;

    //用户自定义名称
    private String name;

    //图标id
    private int iconId;

    //图标类型：默认图标或推荐图标
    private int iconType;

    //背景id
    private int bgId;

    private int dayPartType;

    /**
     * No other setter touches this field. A caller that edits fields must call setUpdateTime
     * itself if the change time should be recorded.
     */
    private long updateTime;

    /**
     * These initializers matter only for the empty constructor; the full constructor always
     * overwrites both flags with its arguments.
     */
    private boolean isArchived=false;

    private boolean isDeleted=false;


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
     * Leaves every numeric field at 0, every String null and both flags false.
     */
    public Habit(){}


    /**
     * Arguments map onto the fields in declaration order. Runs of same-typed parameters sit side
     * by side, such as int1 and int2, long1 to long3, and temp1 to temp3. Swapping two of them
     * still compiles and silently stores values in the wrong fields.
     */
    public Habit(long id,int type,String name,int iconId,int iconType,int bgId,int dayPartType,long updateTime,boolean isArchived,boolean isDeleted,
                 String other,int int1,int int2,float float1,float float2,long long1,long long2,long long3,String temp1,String temp2,String temp3){
        this.id = id;
        this.type = type;
        this.name = name;
        this.iconId = iconId;
        this.iconType = iconType;
        this.bgId = bgId;
        this.dayPartType = dayPartType;
        this.updateTime = updateTime;
        this.isArchived = isArchived;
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


    public int getBgId() {
        return bgId;
    }

    public int getDayPartType() {
        return dayPartType;
    }

    public float getFloat1() {
        return float1;
    }

    public float getFloat2() {
        return float2;
    }

    public int getIconId() {
        return iconId;
    }

    public int getIconType() {
        return iconType;
    }

    public long getId() {
        return id;
    }

    public int getInt1() {
        return int1;
    }

    public int getInt2() {
        return int2;
    }

    /**
     * Uses the get prefix even for a boolean, pairing with setIsArchived; getIsDeleted follows the
     * same pattern.
     */
    public boolean getIsArchived() {
        return isArchived;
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

    public String getName() {
        return name;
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

    public int getType() {
        return type;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setBgId(int bgId) {
        this.bgId = bgId;
    }

    public void setDayPartType(int dayPartType) {
        this.dayPartType = dayPartType;
    }

    public void setFloat1(float float1) {
        this.float1 = float1;
    }

    public void setFloat2(float float2) {
        this.float2 = float2;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public void setIconType(int iconType) {
        this.iconType = iconType;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setInt1(int int1) {
        this.int1 = int1;
    }

    public void setInt2(int int2) {
        this.int2 = int2;
    }

    /**
     * The parameter is named archived, so the plain assignment reaches the field. If the parameter
     * were renamed isArchived, this line would assign the parameter to itself and leave the field
     * unchanged.
     */
    public void setIsArchived(boolean archived) {
        isArchived = archived;
    }

    public void setIsDeleted(boolean deleted) {
        isDeleted = deleted;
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

    public void setName(String name) {
        this.name = name;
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

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
