/*
 * Packages an mActivity_818$7 instance and four long values into a Runnable. When run() is called,
 * it hands the four values, in the order they were captured, to that instance's lambda method.
 */
package com.tz.tiziread.Ui.Activity.MActivity;

public final class mActivity_818$7$$ExternalSyntheticLambda1 implements Runnable {
    public final mActivity_818$7 outer;
    public final long value1;
    public final long value2;
    public final long value3;
    public final long value4;

    /**
     * Every field is final, so the values passed to run() are always the ones given at
     * construction.
     */
    public mActivity_818$7$$ExternalSyntheticLambda1(mActivity_818$7 outer, long value1, long value2, long value3, long value4) {
        this.outer = outer;
        this.value1 = value1;
        this.value2 = value2;
        this.value3 = value3;
        this.value4 = value4;
    }

    @Override
    public final void run() {
        this.outer._lambda$run$0$com_tz_tiziread_Ui_Activity_MActivity_mActivity_818$7(this.value1, this.value2, this.value3, this.value4);
    }
}
