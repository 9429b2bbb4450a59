package app.common.ui.model;

import app.filter.FilterTypes.FilterType;

/**
 * A row of the colour-mixing list ({@link DrawableGroup}): its adjustment type, whether it is
 * selected and the seek bar progress it was left at.
 */
public class BackgroundItem {
    public FilterType filterType;
    public int progress;
    public boolean selected;
}
