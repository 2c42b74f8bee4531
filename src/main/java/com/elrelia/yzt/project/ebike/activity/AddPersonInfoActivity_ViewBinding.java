/*
 * Binds an AddPersonInfoActivity to its layout. The constructor fills the activity's four image
 * views, four LinearLayout placeholders and submit TextView. It attaches click listeners to the
 * submit view and four RelativeLayout containers, and all of them forward to onViewClicked. The
 * containers have no activity field and are kept only here, so unbind can detach them; unbind also
 * nulls the activity's fields and throws if it is called twice.
 */
package com.elrelia.yzt.project.ebike.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrelia.yzt.R;

public class AddPersonInfoActivity_ViewBinding implements Unbinder {
    private AddPersonInfoActivity target;

    /**
     * Views held only so unbind can remove their listeners; the rl containers are not stored
     * anywhere else.
     */
    private View tvSubmitView;
    private View rlSfzZhengView;
    private View rlSfzFanView;
    private View rlXPView;
    private View rlJszView;

    @UiThread
    public AddPersonInfoActivity_ViewBinding(AddPersonInfoActivity target) {
        // Uses the window's decor view as root, so the activity's content must be set before
        // binding.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddPersonInfoActivity_ViewBinding(final AddPersonInfoActivity target, View source) {
        this.target = target;

        View view;
        // Each id here has to exist with the given type under the root view, or construction
        // throws with the quoted field name.
        target.ivSfzZheng = Utils.findRequiredViewAsType(source, R.id.ivSfzZheng, "field 'ivSfzZheng'", ImageView.class);
        target.llSfzZheng = Utils.findRequiredViewAsType(source, R.id.llSfzZheng, "field 'llSfzZheng'", LinearLayout.class);
        target.ivSfzFan = Utils.findRequiredViewAsType(source, R.id.ivSfzFan, "field 'ivSfzFan'", ImageView.class);
        target.llSfzFan = Utils.findRequiredViewAsType(source, R.id.llSfzFan, "field 'llSfzFan'", LinearLayout.class);
        target.ivXP = Utils.findRequiredViewAsType(source, R.id.ivXP, "field 'ivXP'", ImageView.class);
        target.llXP = Utils.findRequiredViewAsType(source, R.id.llXP, "field 'llXP'", LinearLayout.class);
        target.ivJsz = Utils.findRequiredViewAsType(source, R.id.ivJsz, "field 'ivJsz'", ImageView.class);
        target.llJsz = Utils.findRequiredViewAsType(source, R.id.llJsz, "field 'llJsz'", LinearLayout.class);
        // tvSubmit is both a field and a click source, so it is found as a View first and then
        // cast.
        view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
        tvSubmitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The message names only the method, since these containers are bound for clicks alone and
        // never cast.
        view = Utils.findRequiredView(source, R.id.rlSfzZheng, "method 'onViewClicked'");
        rlSfzZhengView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener passes the clicked view, and the activity's switch on its id
                // picks the photo slot or submit.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlSfzFan, "method 'onViewClicked'");
        rlSfzFanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlXP, "method 'onViewClicked'");
        rlXPView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlJsz, "method 'onViewClicked'");
        rlJszView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddPersonInfoActivity target = this.target;
        // Rejects a second unbind on the same binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivSfzZheng = null;
        target.llSfzZheng = null;
        target.ivSfzFan = null;
        target.llSfzFan = null;
        target.ivXP = null;
        target.llXP = null;
        target.ivJsz = null;
        target.llJsz = null;
        target.tvSubmit = null;

        // Detaching listeners releases the activity they captured, so views that outlive the
        // screen no longer hold it.
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
        rlSfzZhengView.setOnClickListener(null);
        rlSfzZhengView = null;
        rlSfzFanView.setOnClickListener(null);
        rlSfzFanView = null;
        rlXPView.setOnClickListener(null);
        rlXPView = null;
        rlJszView.setOnClickListener(null);
        rlJszView = null;
    }
}
