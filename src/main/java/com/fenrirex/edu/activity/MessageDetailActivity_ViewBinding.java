/*
 * Wires the four annotated view fields of a MessageDetailActivity from a source view and clears
 * them again. The constructor looks up each id with findRequiredViewAsType, which fails, naming
 * the field, if a view is absent or of another type. unbind sets the fields to null and then drops
 * the target.
 */
package com.fenrirex.edu.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenrirex.edu.R;
import com.fenrirex.edu.widget.CommonTitleBar;

public class MessageDetailActivity_ViewBinding<T extends MessageDetailActivity>
        implements Unbinder {
    protected T target;

    public MessageDetailActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.commonTitleBar = Utils.findRequiredViewAsType(source, R.id.commonTitleBar, "field 'commonTitleBar'", CommonTitleBar.class);
        target.detailMsgTitle = Utils.findRequiredViewAsType(source, R.id.detail_msg_title, "field 'detailMsgTitle'", TextView.class);
        target.detailMsgContent = Utils.findRequiredViewAsType(source, R.id.detail_msg_content, "field 'detailMsgContent'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind throws, because the first call set the target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.commonTitleBar = null;
        target.detailMsgTitle = null;
        target.detailMsgContent = null;
        target.time = null;

        this.target = null;
    }
}
