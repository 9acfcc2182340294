package com.tallezo.mathdoc.model.graphics;

import com.tallezo.mathdoc.model.WmiAttributeKey;

/**
 * The keys of the font and colour attributes.
 */
public interface GfxAttributeKeys {

    WmiAttributeKey FONTFAMILY_KEY = new WmiAttributeKey("fontfamily", "TIMES"); //$NON-NLS-1$ //$NON-NLS-2$
    WmiAttributeKey FONTSTYLE_KEY = new WmiAttributeKey("fontstyle", "ROMAN"); //$NON-NLS-1$ //$NON-NLS-2$
    WmiAttributeKey FONTSIZE_KEY = new WmiAttributeKey("fontsize", new Integer(10)); //$NON-NLS-1$
    WmiAttributeKey FOREGROUND_KEY = new WmiAttributeKey("foreground", new Integer(0)); //$NON-NLS-1$
}
