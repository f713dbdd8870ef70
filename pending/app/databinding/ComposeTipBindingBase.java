package app.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;

import i4.g_2;

public abstract class ComposeTipBindingBase extends g_2 {

    public final ComposeView composeView;

    public ComposeTipBindingBase(Object obj, View view, ComposeView composeView) {
        super(0, view, obj);
        this.composeView = composeView;
    }
}
