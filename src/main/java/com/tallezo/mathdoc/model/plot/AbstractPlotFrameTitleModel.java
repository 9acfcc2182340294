package com.tallezo.mathdoc.model.plot;

import com.tallezo.mathdoc.model.WmiMathDocumentModel;

/**
 * The base of titles and captions: the number of the animation frame they belong to.
 */
public abstract class AbstractPlotFrameTitleModel extends AbstractPlotModel {

    private int frameNumber;

    public AbstractPlotFrameTitleModel(WmiMathDocumentModel doc) {
        super(doc);
    }

    /**
     * @return the frame number, counted from 1
     */
    public int getFrameNumber() {
        return frameNumber;
    }

    public void setFrameNumber(int frameNumber) {
        this.frameNumber = frameNumber;
    }
}
