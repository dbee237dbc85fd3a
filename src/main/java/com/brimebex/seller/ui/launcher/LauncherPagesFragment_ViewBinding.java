/*
 * Butter Knife binding for LauncherPagesFragment: it looks up the page image, the go-to button and
 * the two title TextViews in the fragment's view and assigns them to its fields. unbind clears all
 * four fields and then the target reference, so the binding can be released only once.
 */
package com.brimebex.seller.ui.launcher;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brimebex.seller.R;

public class LauncherPagesFragment_ViewBinding<T extends LauncherPagesFragment> implements Unbinder {
  protected T target;

  @UiThread
  public LauncherPagesFragment_ViewBinding(T target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type; the go-to
    // button is bound as a TextView, so the layout must declare it as a TextView or a subclass.
    target.ivLauncherPages = Utils.findRequiredViewAsType(source, R.id.iv_launcher_pages, "field 'ivLauncherPages'", ImageView.class);
    target.btnLauncherPagesGoto = Utils.findRequiredViewAsType(source, R.id.btn_launcher_pages_goto, "field 'btnLauncherPagesGoto'", TextView.class);
    target.tvLauccherPagesMainTitle = Utils.findRequiredViewAsType(source, R.id.tv_lauccher_pages_main_title, "field 'tvLauccherPagesMainTitle'", TextView.class);
    target.tvLauccherPagesSecTitle = Utils.findRequiredViewAsType(source, R.id.tv_lauccher_pages_sec_title, "field 'tvLauccherPagesSecTitle'", TextView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivLauncherPages = null;
    target.btnLauncherPagesGoto = null;
    target.tvLauccherPagesMainTitle = null;
    target.tvLauccherPagesSecTitle = null;

    // Cleared last, so the null check above can detect a repeated unbind.
    this.target = null;
  }
}
