/*
 * Binds the fragment's pvPic field to the PhotoView with id pv_pic under the given root view.
 * Utils.findRequiredViewAsType fails if that view is missing or has another type, and unbind nulls
 * the field.
 */
package com.tz.tiziread.Ui.Fragment.Play;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.tz.tiziread.R;

public class BigImageFragment_ViewBinding implements Unbinder {
  private BigImageFragment target;

  public BigImageFragment_ViewBinding(BigImageFragment target, View source) {
    this.target = target;

    target.pvPic = Utils.findRequiredViewAsType(source, R.id.pv_pic, "field 'pvPic'", PhotoView.class);
  }

  @Override
  public void unbind() {
    BigImageFragment target = this.target;
    // unbind can run only once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pvPic = null;
  }
}
