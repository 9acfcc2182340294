package com.tallezo.mathdoc.model;

import com.tallezo.mathdoc.exception.WmiNoReadAccessException;

import java.util.List;

public class WmiModelUtil {

    /**
     * Adds every model below root that has the tag to the list, in document order.
     */
    public static void collectModels(WmiModel root, WmiModelTag tag, List models) throws WmiNoReadAccessException {
        collectModels(root, tag, models, null);
    }

    /**
     * As above, but does not look inside models that have the skipped tag.
     */
    public static void collectModels(WmiModel root, WmiModelTag tag, List models, WmiModelTag skippedTag) throws WmiNoReadAccessException {
        for (int i = 0; i < root.getChildCount(); i++) {
            WmiModel child = root.getChild(i);
            if (child.getTag() == tag) {
                models.add(child);
            }
            if (child.getTag() != skippedTag) {
                collectModels(child, tag, models, skippedTag);
            }
        }
    }
}
