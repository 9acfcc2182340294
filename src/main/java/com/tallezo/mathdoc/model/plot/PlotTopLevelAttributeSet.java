package com.tallezo.mathdoc.model.plot;

import com.tallezo.mathdoc.model.WmiAttributeKey;

/**
 * The attributes of a whole plot.
 */
public class PlotTopLevelAttributeSet extends PlotAttributeSet {

    public static final WmiAttributeKey LEGEND_POSITION_KEY = new WmiAttributeKey("legendposition", "_BOTTOM"); //$NON-NLS-1$ //$NON-NLS-2$
}
