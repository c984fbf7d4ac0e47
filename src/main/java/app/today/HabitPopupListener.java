package app.today;

/** The habit menu popup's target, as the Today list hands it over: a {@link QueryBuilder}. */
public final class HabitPopupListener extends QueryBuilder {
    public HabitPopupListener(Object info, Object adapter, Object holder, Object item, Object expandableLayout, Object viewHolder, Object indicatorView) {
        super(info, adapter, holder, item, expandableLayout, viewHolder, indicatorView);
    }
}
