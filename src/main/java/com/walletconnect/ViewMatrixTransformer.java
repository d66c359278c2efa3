/*
 * Converts a matrix between a view's local and global coordinates by calling
 * View.transformMatrixToGlobal and View.transformMatrixToLocal.
 */
package com.walletconnect;

import android.graphics.Matrix;
import android.view.View;

public class ViewMatrixTransformer extends ViewTransformBase
{
    /**
     * Static flags shared by all instances; after one NoSuchMethodError, later calls skip that
     * direction and leave the matrix unchanged.
     */
    public static boolean localTransformSupported = true;
    public static boolean globalTransformSupported = true;

    public void toGlobalMatrix(View view, Matrix matrix) {
        if (globalTransformSupported) {
            try {
                view.transformMatrixToGlobal(matrix);
            } catch(NoSuchMethodError e) {
                globalTransformSupported = false;
            }
        }
    }

    public void toLocalMatrix(View view, Matrix matrix) {
        if (localTransformSupported) {
            try {
                view.transformMatrixToLocal(matrix);
            } catch(NoSuchMethodError e ) {
                localTransformSupported = false;
            }
        }
    }
}
