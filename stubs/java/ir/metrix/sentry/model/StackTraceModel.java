package ir.metrix.sentry.model;

import java.util.List;

/** Stand-in for the Metrix analytics SDK's StackTraceModel (the SDK is not served): the frames of one exception. */
public final class StackTraceModel {
    public final List<FrameModel> frames;

    public StackTraceModel(List<FrameModel> frames) {
        this.frames = frames;
    }
}
