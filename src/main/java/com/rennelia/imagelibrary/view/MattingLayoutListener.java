package com.rennelia.imagelibrary.view;

/**
 * The link from the cut-out tool's result step back to its {@link MattingLayout}: made by the first
 * step's confirm ({@link MattingLayout.ConfirmClickListener}, reached as {@link #owner}, whose
 * {@code parent} is the layout), handed to MattingResultRunnable and kept by the result step's
 * MattingBackgroundCallback.
 */
public class MattingLayoutListener {
    public final MattingLayout.ConfirmClickListener owner;

    public MattingLayoutListener(MattingLayout.ConfirmClickListener owner) {
        this.owner = owner;
    }
}
