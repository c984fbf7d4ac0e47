package app.today;

/**
 * What the habit menu popup of the Today list acts on: the day's habit, the list adapter, the
 * item's holders, the item and its expandable part with the status indicator.
 */
public class QueryBuilder {
    public final Object info;
    public final Object adapter;
    public final Object holder;
    /** The same holder as {@link #holder}, whose layout position the menu uses. */
    public final Object positionHolder;
    public final Object item;
    public final Object expandableLayout;
    public final Object viewHolder;
    public final Object indicatorView;

    public QueryBuilder(Object info, Object adapter, Object holder, Object item, Object expandableLayout, Object viewHolder, Object indicatorView) {
        this.info = info;
        this.adapter = adapter;
        this.holder = holder;
        this.positionHolder = holder;
        this.item = item;
        this.expandableLayout = expandableLayout;
        this.viewHolder = viewHolder;
        this.indicatorView = indicatorView;
    }
}
