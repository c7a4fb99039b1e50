/*
 * Holds the views of a filtered list screen: a toolbar, five radio buttons, a RecyclerView inside
 * a NestedScrollView, a linear progress indicator and an empty-state text. The constructor stores
 * each view in a final public field. Nothing here listens to the radio buttons or tracks which one
 * is checked.
 */
package app.databinding;

import androidx.databinding.e_2;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.progressindicator.LinearProgressIndicator;

/**
 * Base binding for a list layout with radio button filters.
 */
public abstract class RadioFilterListBaseBinding extends e_2 {
    public static final int DEFAULT_VALUE = 0;

    public final androidx.appcompat.widget.AppCompatRadioButton firstRadioButton;
    public final androidx.core.widget.NestedScrollView scrollView;
    public final androidx.appcompat.widget.AppCompatRadioButton secondRadioButton;
    public final com.google.android.material.progressindicator.LinearProgressIndicator progressIndicator;
    public final androidx.appcompat.widget.AppCompatRadioButton fourthRadioButton;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView emptyText;
    public final androidx.appcompat.widget.AppCompatRadioButton thirdRadioButton;
    public final androidx.appcompat.widget.AppCompatRadioButton fifthRadioButton;
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * The parameters list the toolbar first, then the radio buttons one to five, then the list,
     * progress indicator, scroll view and empty text. The field declarations use a different
     * order, so a subclass must follow these parameters. Five parameters share the
     * AppCompatRadioButton type, so swapping two still compiles.
     */
    public RadioFilterListBaseBinding(Object _bindingComponent, View _root
            , Toolbar toolbar
            , AppCompatRadioButton firstRadioButton
            , AppCompatRadioButton secondRadioButton
            , AppCompatRadioButton thirdRadioButton
            , AppCompatRadioButton fourthRadioButton
            , AppCompatRadioButton fifthRadioButton
            , RecyclerView recyclerView
            , LinearProgressIndicator progressIndicator
            , NestedScrollView scrollView, TextView emptyText) {
        super(_bindingComponent, _root, 0);
        this.toolbar = toolbar;
        this.firstRadioButton = firstRadioButton;
        this.secondRadioButton = secondRadioButton;
        this.thirdRadioButton = thirdRadioButton;
        this.fourthRadioButton = fourthRadioButton;
        this.fifthRadioButton = fifthRadioButton;
        this.recyclerView = recyclerView;
        this.progressIndicator = progressIndicator;
        this.scrollView = scrollView;
        this.emptyText = emptyText;
    }
}
