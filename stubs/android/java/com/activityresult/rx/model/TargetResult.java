// Stand-in for the activity-result helper of the image pick library, which no registry serves: one
// result handed back to the screen (target) that asked for it, with its result code and data.
package com.activityresult.rx.model;

public class TargetResult<T, D> {
    private final T target;
    private final int resultCode;
    private final D data;

    public TargetResult(T target, int resultCode, D data) {
        this.target = target;
        this.resultCode = resultCode;
        this.data = data;
    }

    public T getTarget() {
        return target;
    }

    public int getResultCode() {
        return resultCode;
    }

    public D getData() {
        return data;
    }
}
