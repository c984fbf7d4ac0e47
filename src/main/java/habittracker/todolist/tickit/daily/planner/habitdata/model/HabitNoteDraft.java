/*
 * Holds a note still being written for a habit: the habit id, when it was started, the chosen
 * emoji as a position, and the text. Unlike HabitNote, it keeps no update time or deleted flag.
 * Its emoji is an int position rather than an emoji id.
 */
package habittracker.todolist.tickit.daily.planner.habitdata.model;

public class HabitNoteDraft {

    private long habitId;


    private long createTime;

    private int emojiPosition;

    private String content;


    private String other;

    private long long1;


    /**
     * Leaves every field at 0 or null, so the draft refers to habit 0 until setHabitId is called.
     */
    public HabitNoteDraft(){

    }


    /**
     * habitId and createTime are adjacent long parameters, so swapping them compiles silently.
     */
    public HabitNoteDraft(long habitId, long createTime, int emojiPosition, String content, String other, long long1){
        this.habitId = habitId;
        this.createTime = createTime;
        this.emojiPosition = emojiPosition;
        this.content = content;
        this.other = other;
        this.long1 = long1;
    }

    /**
     * Same as the constructor above, but leaves other null and long1 at 0.
     */
    public HabitNoteDraft(long habitId, long createTime, int emojiPosition, String content){
        this.habitId = habitId;
        this.createTime = createTime;
        this.emojiPosition = emojiPosition;
        this.content = content;
    }


    public String getContent() {
        return content;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getEmojiPosition() {
        return emojiPosition;
    }

    public long getHabitId() {
        return habitId;
    }

    public long getLong1() {
        return long1;
    }

    public String getOther() {
        return other;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setEmojiPosition(int emojiPosition) {
        this.emojiPosition = emojiPosition;
    }

    public void setHabitId(long habitId) {
        this.habitId = habitId;
    }

    public void setLong1(long long1) {
        this.long1 = long1;
    }

    public void setOther(String other) {
        this.other = other;
    }
}
