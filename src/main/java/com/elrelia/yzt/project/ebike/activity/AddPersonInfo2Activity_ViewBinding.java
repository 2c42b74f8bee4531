/*
 * Binds an AddPersonInfo2Activity to its layout. The constructor looks up four image views, four
 * RelativeLayout containers and a submit TextView in the given root view, and writes each into the
 * matching activity field. It gives the four containers and the submit view click listeners that
 * all forward to the activity's single onViewClicked handler. unbind reverses this by nulling the
 * activity's fields and detaching each listener, and only one unbind per binding is allowed.
 */
package com.elrelia.yzt.project.ebike.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elrelia.yzt.R;

public class AddPersonInfo2Activity_ViewBinding implements Unbinder {
    /**
     * Activity the fields are written into; unbind sets it to null, and that null is how a
     * repeated unbind is detected.
     */
    private AddPersonInfo2Activity target;

    /**
     * Clickable views kept here only so unbind can remove their listeners; the activity's own
     * fields are cleared separately.
     */
    private View rlIDCardFrontView;
    private View rlIdCardBackView;
    private View rlChipView;
    private View rlDriverCardView;
    private View tvSubmitView;

    @UiThread
    public AddPersonInfo2Activity_ViewBinding(AddPersonInfo2Activity target) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set or the required lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddPersonInfo2Activity_ViewBinding(final AddPersonInfo2Activity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is absent or the view has another type; the quoted
        // text only names the field in that error.
        target.ivIDCardFront = Utils.findRequiredViewAsType(source, R.id.ivIDCardFront, "field 'ivIDCardFront'", AppCompatImageView.class);
        // Looked up as a plain View and then cast, because the same view serves both as a typed
        // field and as a click source.
        view = Utils.findRequiredView(source, R.id.rlIDCardFront, "field 'rlIDCardFront' and method 'onViewClicked'");
        target.rlIDCardFront = Utils.castView(view, R.id.rlIDCardFront, "field 'rlIDCardFront'", RelativeLayout.class);
        rlIDCardFrontView = view;
        // The final target is captured by this listener, so the view keeps the activity reachable
        // until unbind removes the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five listeners call the same method with the clicked view, so the activity
                // tells them apart by view id.
                target.onViewClicked(p0);
            }
        });
        target.ivIdCardBack = Utils.findRequiredViewAsType(source, R.id.ivIdCardBack, "field 'ivIdCardBack'", AppCompatImageView.class);
        view = Utils.findRequiredView(source, R.id.rlIdCardBack, "field 'rlIdCardBack' and method 'onViewClicked'");
        target.rlIdCardBack = Utils.castView(view, R.id.rlIdCardBack, "field 'rlIdCardBack'", RelativeLayout.class);
        rlIdCardBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivChip = Utils.findRequiredViewAsType(source, R.id.ivChip, "field 'ivChip'", AppCompatImageView.class);
        view = Utils.findRequiredView(source, R.id.rlChip, "field 'rlChip' and method 'onViewClicked'");
        target.rlChip = Utils.castView(view, R.id.rlChip, "field 'rlChip'", RelativeLayout.class);
        rlChipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivDriverCard = Utils.findRequiredViewAsType(source, R.id.ivDriverCard, "field 'ivDriverCard'", AppCompatImageView.class);
        view = Utils.findRequiredView(source, R.id.rlDriverCard, "field 'rlDriverCard' and method 'onViewClicked'");
        target.rlDriverCard = Utils.castView(view, R.id.rlDriverCard, "field 'rlDriverCard'", RelativeLayout.class);
        rlDriverCardView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvSubmit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tvSubmit, "field 'tvSubmit'", TextView.class);
        tvSubmitView = view;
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
        AddPersonInfo2Activity target = this.target;
        // Rejects a second unbind on the same binding, since target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later unbind call fails the check above.
        this.target = null;

        target.ivIDCardFront = null;
        target.rlIDCardFront = null;
        target.ivIdCardBack = null;
        target.rlIdCardBack = null;
        target.ivChip = null;
        target.rlChip = null;
        target.ivDriverCard = null;
        target.rlDriverCard = null;
        target.tvSubmit = null;

        // Removing the listeners drops their captured reference to the activity, so views that
        // outlive the screen no longer hold it.
        rlIDCardFrontView.setOnClickListener(null);
        rlIDCardFrontView = null;
        rlIdCardBackView.setOnClickListener(null);
        rlIdCardBackView = null;
        rlChipView.setOnClickListener(null);
        rlChipView = null;
        rlDriverCardView.setOnClickListener(null);
        rlDriverCardView = null;
        tvSubmitView.setOnClickListener(null);
        tvSubmitView = null;
    }
}
