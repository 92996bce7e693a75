/*
 * Stores fifteen views as public final fields named a to o, set once in the constructor. By type
 * they are a Button, a CheckBox, a CardView, two EditTexts, three LinearLayouts and seven
 * TextViews.
 */
package com.bralalor.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the login screen's views under the short names LoginActivity reads, in the parameter order
 * ActivityLoginBindingImpl passes them.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
    @NonNull
    public final Button a;
    @NonNull
    public final CheckBox b;
    @NonNull
    public final CardView c;
    @NonNull
    public final EditText d;
    @NonNull
    public final EditText e;
    @NonNull
    public final LinearLayout f;
    @NonNull
    public final LinearLayout g;
    @NonNull
    public final LinearLayout h;
    @NonNull
    public final TextView i;
    @NonNull
    public final TextView j;
    @NonNull
    public final TextView k;
    @NonNull
    public final TextView l;
    @NonNull
    public final TextView m;
    @NonNull
    public final TextView n;
    @NonNull
    public final TextView o;

    public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button a, CheckBox b, CardView c, EditText d, EditText e, LinearLayout f, LinearLayout g
        , LinearLayout h, TextView i, TextView j, TextView k, TextView l, TextView m, TextView n
        , TextView o) {
        // The order of parameters is the contract. d and e, f to h, and i to o share types, so
        // swapping two of them still compiles but binds the wrong views.
        super(_bindingComponent, _root, _localFieldCount);
        // Each field takes the argument of the same name as is; nothing is wrapped or looked up
        // again.
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
    }
}
