/*
 * Holds one date's completion tally, a finished count against a scheduled count, plus an update
 * time and two extra values. There is no id or habit id, so nothing in the class ties a tally to a
 * particular habit. Nothing here keeps finishedCount at or below scheduledCount.
 */
package habittracker.todolist.tickit.daily.planner.habitdata.model;

public class HabitCompletion {



    private long date;


    private int finishedCount;

    private int scheduledCount;

    private long updateTime;


    private String other;

    private long long1;



    public HabitCompletion(){

    }


    /**
     * Parameter order differs from field order: updateTime comes right after date. Both are long,
     * so swapping them compiles silently, and the two int counts carry the same risk.
     */
    public HabitCompletion(long date, long updateTime, int finishedCount, int scheduledCount,
                           String other,long long1){

        this.date = date;
        this.updateTime = updateTime;
        this.finishedCount = finishedCount;
        this.scheduledCount = scheduledCount;
        this.other = other;
        this.long1 = long1;
    }

    /**
     * Same as the constructor above, but leaves other null and long1 at 0.
     */
    public HabitCompletion(long date, long updateTime, int finishedCount, int scheduledCount){
        this.date = date;
        this.updateTime = updateTime;
        this.finishedCount = finishedCount;
        this.scheduledCount = scheduledCount;
    }


    public long getDate() {
        return date;
    }

    public int getFinishedCount() {
        return finishedCount;
    }

    public long getLong1() {
        return long1;
    }

    public String getOther() {
        return other;
    }

    public int getScheduledCount() {
        return scheduledCount;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setFinishedCount(int finishedCount) {
        this.finishedCount = finishedCount;
    }

    public void setLong1(long long1) {
        this.long1 = long1;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public void setScheduledCount(int scheduledCount) {
        this.scheduledCount = scheduledCount;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
