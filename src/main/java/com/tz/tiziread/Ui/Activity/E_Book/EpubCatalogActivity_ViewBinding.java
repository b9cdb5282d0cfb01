/*
 * Connects EpubCatalogActivity's textTop field to the text_top view in a root view. The
 * one-argument constructor uses the window's decor view as that root. unbind nulls the field and
 * throws IllegalStateException if called a second time.
 */
package com.tz.tiziread.Ui.Activity.E_Book;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.tz.tiziread.R;

public class EpubCatalogActivity_ViewBinding implements Unbinder {
  private EpubCatalogActivity target;

  public EpubCatalogActivity_ViewBinding(EpubCatalogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EpubCatalogActivity_ViewBinding(EpubCatalogActivity target, View source) {
    this.target = target;

    target.textTop = Utils.findRequiredViewAsType(source, R.id.text_top, "field 'textTop'", TextView.class);
  }

  @Override
  public void unbind() {
    EpubCatalogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before clearing the field, so a repeated unbind is caught by the check above.
    this.target = null;

    target.textTop = null;
  }
}
